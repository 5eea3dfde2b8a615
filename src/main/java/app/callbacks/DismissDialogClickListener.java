/*
 * Closes the splash screen's dialog and reveals the screen's content layout in a single click.
 */
package app.callbacks;

import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SplashScreen;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final ZC_SplashScreen activity;
    public final android.app.Dialog dialog;

    public DismissDialogClickListener(ZC_SplashScreen activity, android.app.Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The content layout is made visible right after the dialog is dismissed, so the content
        // appears as the dialog goes away.
        activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
