package app.callbacks;

import android.content.DialogInterface;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;

public class ChoiceDialogClickListener implements DialogInterface.OnClickListener {
    public final ZC_ProPhotoEditing editing;
    public final int choice;

    public ChoiceDialogClickListener(ZC_ProPhotoEditing editing, int choice) {
        this.editing = editing;
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Choice 0 opens the next screen directly, and any other value runs SaveImageTask. The
        // dialog is dismissed first on both paths.
        if (this.choice == 0) {
            dialog.dismiss();
            ZC_ProPhotoEditing.openNextScreen(this.editing, null);
            return;
        }
        dialog.dismiss();
        this.editing.new SaveImageTask().execute(new String[0]);
    }
}
