package trending.photo.editor.ZombieCamera.ZC_Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

import app.callbacks.CameraCaptureClickListener;
import app.callbacks.GalleryPickClickListener;
import app.state.AppState;
import image.tools.helper.util.AssetReader;
import trending.photo.editor.ZombieCamera.R;
import trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker.ScrapbookActivity;
import trending.photo.editor.ZombieCamera.ZC_SquareShapeImageEditing.SqurepicActivity;

/**
 * Takes a photo with the camera (request 222) or picks one from the gallery (request 111),
 * decodes it to about the screen's size into AppState.tempBitmap and opens the screen of the
 * feature chosen on home (AppState.selectedOption).
 */
public class ZC_ChooseImageActivity extends AppCompatActivity {

    /** The file the camera app writes the photo into. */
    public String cameraPhotoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_image);
        findViewById(R.id.camera).setOnClickListener(new CameraCaptureClickListener(this));
        findViewById(R.id.gallery).setOnClickListener(new GalleryPickClickListener(this));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Creates an empty, uniquely named jpg in the app's files (camera/) for the camera app to
     * fill.
     */
    public File createImageFile() throws IOException {
        File storageDir = new File(getFilesDir(), "camera");
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            throw new IOException("Cannot create " + storageDir);
        }
        // createTempFile adds random digits to the prefix, so two files made in the same
        // millisecond still differ.
        File image = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", storageDir);
        // Kept for onActivityResult, which reads the photo from this path.
        cameraPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker returns without opening anything.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 111 && data != null && data.getData() != null) {
            openPickedImage(data.getData());
        } else if (requestCode == 222 && cameraPhotoPath != null) {
            openPickedImage(Uri.fromFile(new File(cameraPhotoPath)));
        }
    }

    /** Decodes the image and opens the chosen feature with it; an unreadable image only toasts. */
    public final void openPickedImage(Uri uri) {
        // Set even when decoding below fails.
        AppState.pickedUri = uri;
        Bitmap bitmap = null;
        try {
            // Scaled to about the screen's size to bound memory. OutOfMemoryError is caught too,
            // so an oversized image toasts instead of crashing.
            bitmap = AssetReader.decodeUri(this, uri, AssetReader.getScreenWidth(this),
                    AssetReader.getScreenHeight(this));
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            Toast.makeText(this, "Can't Load This Image, Please Choose Another One !!", Toast.LENGTH_SHORT).show();
            return;
        }
        AppState.tempBitmap = bitmap;
        Class<?> next;
        // Options 1, 3 and 4 open their own screens; any other value, 2 included, opens the pro
        // editor.
        switch (AppState.selectedOption) {
            case 1:
                next = ZC_FaceActivity.class;
                break;
            case 3:
                next = SqurepicActivity.class;
                break;
            case 4:
                next = ScrapbookActivity.class;
                break;
            default:
                next = ZC_ProPhotoEditing.class;
                break;
        }
        // This screen stays open, so back from the feature returns here.
        startActivity(new Intent(this, next));
    }
}
