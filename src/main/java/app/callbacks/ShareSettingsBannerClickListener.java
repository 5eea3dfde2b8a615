/*
 * Runs the same banner-sharing flow as ShareClickListener, started from ZC_Settings. It decodes
 * R.mipmap.banner, saves it once as SharingBanner.png in the app-named Share folder on external
 * storage, then offers it with a promotional text through an ACTION_SEND chooser. A
 * FileNotFoundException or IOException at any step shows a short toast, and nothing is shared.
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
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_Settings;

public class ShareSettingsBannerClickListener implements View.OnClickListener {

    public final ZC_Settings activity;

    public ShareSettingsBannerClickListener(ZC_Settings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The bitmap is decoded on each click, even when the saved file is reused below.
            Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.banner);

            File imageDirectory = new File(
                    Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                            + activity.getResources().getString(R.string.app_name) + "/Share");
            // mkdirs creates the app folder too on a fresh install. If that fails, createNewFile
            // below throws and the outer catch shows the toast.
            imageDirectory.mkdirs();
            // File(parent, child) absorbs the leading slash, so the path ends in
            // /Share/SharingBanner.png.
            String fileName = "/SharingBanner.png";
            final File imageFile = new File(imageDirectory, fileName);
            // The file is written only when missing. An existing one is sent as it is.
            if (!imageFile.exists()) {
                imageFile.createNewFile();
                try {
                    FileOutputStream out = new FileOutputStream(imageFile);
                    // Encoded as WEBP at quality 80.
                    icon.compress(Bitmap.CompressFormat.WEBP, 80, out);
                    out.flush();
                    out.close();
                } catch (FileNotFoundException e) {
                    Toast.makeText(activity, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    // Returning skips the chooser, so the toast is the only feedback.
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
            // On API 23 and later a FileProvider content URI is used. Its authority is the package
            // name with ".provider" appended (com.example.app gives com.example.app.provider), and
            // it must match the app's declared provider. Before API 23 a file URI from
            // Uri.fromFile is attached.
            intent.putExtra(Intent.EXTRA_STREAM,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(activity,
                            activity.getPackageName() + ".provider",
                            imageFile) : Uri.fromFile(imageFile));
            // createChooser lets the user pick the receiving app each time under the given title.
            activity.startActivity(Intent.createChooser(intent, "Share Image using"));
        } catch (FileNotFoundException e) {
            Toast.makeText(activity, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }
    }
}
