package image.tools.helper.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import trending.photo.editor.ZombieCamera.R;

/**
 * Image and asset helpers shared by the editing screens.
 */
public class AssetReader {

    /** The whole text of an asset file, or null when it cannot be read. */
    public static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            // The asset is decoded as UTF-8.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The folder My Creations lists: Pictures/customFolderName from Android Q on, before that a
     * folder named after the app at the root of external storage.
     */
    public static File getCollectionFolder(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "customFolderName");
        }
        return new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
    }

    public static int dpToPx(Context context, int dp) {
        // The result is rounded to whole pixels. For example, 24 dp at density 2.75 is 66 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Decodes the image behind a content or file uri, subsampled so that it is not much larger
     * than width x height. Returns null when the uri holds no image.
     */
    public static Bitmap decodeUri(Context context, Uri uri, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size. The stream is opened again for the real decode
        // because the first one is consumed.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        // Doubles the sample while the halved size still covers width x height. For 4000 x 3000
        // into 1000 x 1000, the sample is 2 and the result is 2000 x 1500. When the bounds pass
        // fails, outWidth is -1 and the sample stays 1.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        // Fresh options, so inJustDecodeBounds is false and inSampleSize is the only change.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The file path behind a media content uri, or null when the provider has none. */
    public static String getPathFromUri(Uri uri, Context context) {
        // A file uri gives its path directly. Any other uri is looked up in the MediaStore DATA
        // column.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) return null;
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no DATA
            // column.
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
    }
}
