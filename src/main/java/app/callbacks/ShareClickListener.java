/*
 * Shares the app's banner image with a promotional text from ZC_MainActivity. It decodes
 * R.mipmap.banner and writes it to SharingBanner.png in a Share folder named after the app on
 * external storage, unless that file already exists. It then sends the file through an ACTION_SEND
 * chooser. A FileNotFoundException or IOException ends in a short toast, and nothing is shared.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import trending.photo.editor.ZombieCamera.R;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final ZC_MainActivity activity;

    @Override
    public final void onClick(View view) {
        try {
            // Decoded on every click, though it is only used when the file still has to be
            // written.
            Bitmap appBackground = BitmapFactory.decodeResource(activity.getResources(),
                    R.mipmap.banner);

            File appFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + activity.getResources().getString(R.string.app_name) + "/Share");
            // mkdirs creates the app folder too on a fresh install. If that fails, createNewFile
            // below throws and the outer catch reports it.
            appFolder.mkdirs();
            // The leading slash does no harm: File(parent, child) joins it to the folder as
            // .../Share/SharingBanner.png.
            String appName = "/SharingBanner.png";
            final File file = new File(appFolder, appName);
            // Once the file exists, later clicks share that stored copy without rewriting it.
            if (!file.exists()) {
                file.createNewFile();
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    // Encoded as WEBP at quality 80 into the open stream.
                    appBackground.compress(Bitmap.CompressFormat.WEBP, 80, fos);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    Toast.makeText(activity, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    // Returning here skips the share intent entirely.
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT,
                    "Hey.. I'm Having a Grate Photo Editing App For Your Awesome Personality \n Check Out *"
                            + activity.getResources().getString(R.string.app_name)
                            + "* App And Have Fun !!.....\n\nhttps://play.google.com/store/apps/details?id="
                            + activity.getPackageName());
            // From API 23 (M) the file goes out as a content URI from FileProvider. Its authority
            // is the package name plus ".provider", e.g. com.example.app.provider, and it has to
            // match a provider declared for the app. Older versions get a plain file URI.
            intent.putExtra(Intent.EXTRA_STREAM,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file) : Uri.fromFile(file));
            activity.startActivity(Intent.createChooser(intent, "Share Image using"));
        } catch (FileNotFoundException e) {
            Toast.makeText(activity, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }
    }

    public ShareClickListener(ZC_MainActivity activity) {
        this.activity = activity;
    }

}
