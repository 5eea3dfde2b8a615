/*
 * Dialog button handler that only dismisses the dialog; the activity given to the constructor is
 * not kept and the button index is ignored.
 */
package e.a.a.a.squarepic;

import android.content.DialogInterface;

import trending.photo.editor.ZombieCamera.ZC_SquareShapeImageEditing.SqurepicActivity;

public class SquarepicDismissListener implements DialogInterface.OnClickListener {
    public SquarepicDismissListener(SqurepicActivity squarepicActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
