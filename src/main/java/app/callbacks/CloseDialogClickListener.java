/*
 * Closes the dialog when any of its buttons is pressed, whatever the button index, and does
 * nothing else.
 */
package app.callbacks;

import android.content.DialogInterface;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;

public class CloseDialogClickListener implements DialogInterface.OnClickListener {
    public CloseDialogClickListener(ZC_ProPhotoEditing editing) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
