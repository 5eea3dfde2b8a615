/*
 * Handles the button on the no-internet dialog by closing the dialog and then finishing the home
 * activity.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public class NoInternetGotItListener implements View.OnClickListener {
    public final ZC_MainActivity activity;
    public final Dialog dialog;

    public NoInternetGotItListener(ZC_MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish, so its window does not outlive the activity.
        this.dialog.dismiss();
        this.activity.finish();
    }
}
