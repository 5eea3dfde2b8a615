/*
 * Builds and shows the rate dialog from the settings screen, a new one on every click. Each of its
 * three controls gets a listener that holds this same dialog: "like it" goes to
 * RateYesClickListener, "not like" to FeedbackClickListener and the close icon to
 * DialogCloseClickListener.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import trending.photo.editor.ZombieCamera.R;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_Settings;

public class RateDialogClickListener implements View.OnClickListener {
    public final ZC_Settings settings;

    public RateDialogClickListener(ZC_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        Dialog d = new Dialog(settings, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.m_rate_dialog);
        // With cancelling off, the back key and outside touches leave the dialog open, so only the
        // three controls close it.
        d.setCancelable(false);

        ImageView closebutton = d.findViewById(R.id.closeratedialog);
        TextView nottext = d.findViewById(R.id.notlike);
        TextView yestext = d.findViewById(R.id.likeit);

        yestext.setOnClickListener(new RateYesClickListener(settings, d));
        nottext.setOnClickListener(new FeedbackClickListener(settings, d));

        closebutton.setOnClickListener(new DialogCloseClickListener(settings, d));

        try {
            d.show();
        } catch (WindowManager.BadTokenException e) {
            Toast.makeText(settings, "Something Went Wrong Please Restart The App.", Toast.LENGTH_SHORT).show();
        }
    }
}
