/*
 * Opens an image picker for the choose-image screen. It prefers ACTION_PICK and falls back to
 * ACTION_GET_CONTENT when no app handles that intent.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ChooseImageActivity;

public final class GalleryPickClickListener implements View.OnClickListener {

    public final ZC_ChooseImageActivity activity;

    public GalleryPickClickListener(ZC_ChooseImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // pick from gallery
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // Read and persistable-grant flags are sent with the request, for access to the returned
        // content URI.
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 111);
        } else {
            //alternate method to pick image from gallery
            Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getContentIntent.setType("image/*");
            // Both branches use request code 111, so the result handler does not need to know
            // which picker ran.
            activity.startActivityForResult(getContentIntent, 111);
        }
    }
}
