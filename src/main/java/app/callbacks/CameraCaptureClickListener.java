/*
 * Launches the system camera to capture a full-size photo into a file the activity creates, and
 * shares that file with the camera app through a FileProvider URI. If the file or the URI cannot
 * be made, a toast is shown instead.
 */
package app.callbacks;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ChooseImageActivity;

public final class CameraCaptureClickListener implements View.OnClickListener {

    public final ZC_ChooseImageActivity activity;

    public CameraCaptureClickListener(ZC_ChooseImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // capture image from camera
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_FINISH_ON_COMPLETION, true);
        // If no camera app is installed, the tap does nothing.
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            // File to store photo
            File photo;
            try {
                // The file is created first so the camera app can write straight into it.
                photo = activity.createImageFile();
            } catch (IOException ex) {
                Toast.makeText(activity, "Photo file can't be created, please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // getUriForFile throws when the package name plus ".provider" authority, or the
                // file's folder, is not declared to FileProvider. That case lands in the catch
                // below.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photo));
                // Request code 222 comes back in the activity's onActivityResult.
                activity.startActivityForResult(cameraIntent, 222);
            } catch (Exception e) {
                Toast.makeText(activity, "Photo file can't be created, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
