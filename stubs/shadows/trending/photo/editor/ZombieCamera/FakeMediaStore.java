// Stands in for the device's media provider, which Robolectric does not have: without it the photo
// editor's save writes no file on Android 10 and later, and My Creations does not find the folder
// of saved pictures.
package trending.photo.editor.ZombieCamera;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * A row inserted with a RELATIVE_PATH and DISPLAY_NAME is a
 * file under external storage, which DATA names and openOutputStream writes.
 */
public class FakeMediaStore extends ContentProvider {
    private final Map<Long, File> rows = new HashMap<>();
    private long lastId;

    public static void install() {
        // As on a device, the public Pictures folder lies in external storage, which FileProvider shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** The folder that a RELATIVE_PATH of Pictures/customFolderName stands for. */
    public static File savedFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "customFolderName");
    }

    /** FileProvider keeps its roots in a static map, but each Robolectric test has its own storage folder. */
    public static void clearFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String[] path = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).split("/", 2);
        File folder = new File(Environment.getExternalStoragePublicDirectory(path[0]), path[1]);
        folder.mkdirs();
        File file = new File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        rows.put(++lastId, file);
        return ContentUris.withAppendedId(uri, lastId);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        File file = rows.get(ContentUris.parseId(uri));
        if (file != null) cursor.addRow(new Object[]{file.getAbsolutePath()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(rows.get(ContentUris.parseId(uri)),
                ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        File file = rows.remove(ContentUris.parseId(uri));
        return file != null && file.delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
