/*
 * Dialog button handler whose action depends on the mode fixed at construction: the dialog is
 * always dismissed, whatever button index arrives.
 */
package e.a.a.a.scrapbook;

import android.content.DialogInterface;

import trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker.ScrapbookActivity;

public class DialogExitListener implements DialogInterface.OnClickListener {
    public final ScrapbookActivity activity;
    public final int mode;

    public DialogExitListener(ScrapbookActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // mode 0 also closes the activity
        if (this.mode == 0) {
            // Dismissing before finish closes the dialog first; any mode other than 0, such as 1,
            // takes the plain dismiss below.
            dialogInterface.dismiss();
            this.activity.finish();
            return;
        }
        dialogInterface.dismiss();
    }
}
