/*
 * Handles the "not like" choice of the rate dialog: it stores the same "yes" rate status as
 * RateYesClickListener, closes the dialog and thanks the user with a toast instead of opening the
 * store.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_Settings;

public class FeedbackClickListener implements View.OnClickListener {
    public final ZC_Settings settings;
    public final Dialog dialog;

    public FeedbackClickListener(ZC_Settings settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Stored before any close attempt, so the status is saved even if closing the dialog
        // throws.
        settings.ratePreference.saveRateStatus("yes");

        try {
            dialog.cancel();
        } catch (Exception e) {
            dialog.dismiss();
        }
        Toast.makeText(settings, "Thank You For Your Honest Feedback!!", Toast.LENGTH_SHORT).show();

        try {
            dialog.cancel();
        } catch (Exception e) {
            dialog.dismiss();
        }
    }
}
