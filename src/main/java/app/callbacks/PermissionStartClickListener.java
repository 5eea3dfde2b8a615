/*
 * Handles the splash screen's start button. On API 23 and up it checks runtime permissions and
 * either asks for them again or opens ZC_MainActivity. Below API 23, permissions are granted at
 * install, so it opens the main screen straight away.
 */
package app.callbacks;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SplashScreen;

public final class PermissionStartClickListener implements View.OnClickListener {

    public final ZC_SplashScreen activity;

    public PermissionStartClickListener(ZC_SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // In the condition below, && binds tighter than ||. So the API 33 check guards only the
        // two storage permissions, and the camera permission is checked on every M-and-up device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // All three are required (from API 33, which never grants the storage ones, the camera
            // alone); any one missing sends the user to the request again.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    || activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                activity.requestStoragePermissions();
            } else {
                // Disabling the button stops a second tap from starting another main screen before
                // finish takes effect.
                activity.startButton.setClickable(false);
                Intent intent = new Intent(activity, ZC_MainActivity.class);
                activity.startActivity(intent);
                // finish takes the splash screen off the back stack, so Back does not return to
                // it.
                activity.finish();
            }
        } else {
            activity.startButton.setClickable(false);
            Intent i = new Intent(activity, ZC_MainActivity.class);
            activity.startActivity(i);
            activity.finish();
        }
    }
}
