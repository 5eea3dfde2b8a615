/*
 * Dialog button handler that only dismisses the dialog; the activity given to the constructor is
 * not kept and the button index is ignored.
 */
package e.a.a.a.scrapbook;

import android.content.DialogInterface;

import trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker.ScrapbookActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(ScrapbookActivity activity) {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
