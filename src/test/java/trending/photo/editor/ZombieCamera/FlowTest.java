package trending.photo.editor.ZombieCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import app.state.AppState;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ChooseImageActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_CropImageActivitySqurePic;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_FaceActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_FrameActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MyCollection;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SaveActivity;
import trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker.ScrapbookActivity;
import trending.photo.editor.ZombieCamera.ZC_SquareShapeImageEditing.SqurepicActivity;
import trending.photo.editor.ZombieCamera.ZC_WpStatusSaver.WpActivity;

/** Home tiles through image choice to the feature screens, crop, frame capture and the save screen. */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    @Before
    public void reset() throws Exception {
        FakeMediaStore.clearFileProviderRoots();
        AppState.tempBitmap = null;
        AppState.imagePath = null;
        AppState.selectedOption = 0;
    }

    /** Writes a real w x h PNG file (a picked or saved image). */
    static File png(File file, int w, int h) throws IOException {
        // Makes the parent folders so callers can point into folders that do not exist yet.
        file.getParentFile().mkdirs();
        // The JVM's ImageIO writes real PNG bytes, which the app then decodes.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    static void idle() {
        // Runs only tasks already due; delayed posts need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the gallery button: the picker is started for request 111. */
    static Intent pick(ZC_ChooseImageActivity choose) {
        choose.findViewById(R.id.gallery).performClick();
        assertEquals(111, shadowOf(choose).getNextStartedActivityForResult().requestCode);
        return shadowOf(choose).getNextStartedActivity();
    }

    /** Idles the main looper until the activity starts another one (work done on worker threads). */
    static void awaitStart(Activity activity) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, about five seconds. If nothing starts it returns
        // quietly and the caller's next assertion fails.
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** The class of the next activity the activity started (for an implicit intent: its action and data). */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // An implicit intent has no component, so its action and data stand in for the class.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    /** The next started activity is the system chooser around ACTION_SEND; returns the SEND intent. */
    static Intent shareIntent(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /** The next started activity is the system chooser around ACTION_SEND; returns the shared stream. */
    static Uri sharedStream(Activity activity) {
        return shareIntent(activity).getParcelableExtra(Intent.EXTRA_STREAM);
    }

    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** Presses and releases a home tile, then lets a delayed launch run. */
    static void tap(View tile) {
        // Down and up at (5, 5), inside the tile. The launch is posted with a delay, so the clock
        // is moved a second.
        touch(tile, MotionEvent.ACTION_DOWN, 5, 5);
        touch(tile, MotionEvent.ACTION_UP, 5, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Clicks the activity's view with the id, then lets the main looper run. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks the item at the position of the activity's list, then lets the main looper run. */
    static void clickItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Returns null for a position not laid out, and then fails here with a
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Home tiles ask for permissions, then open image choice with their option (status saver and
     * My Creations open directly); a picked image opens that option's screen.
     */
    @Test
    public void homeTilesOpenFeatureThroughImageChoice() throws Exception {
        ZC_MainActivity home = Robolectric.buildActivity(ZC_MainActivity.class).setup().get();
        tap(home.photoEditorButton);
        // Without permissions the tap only asks for them. The started intent has no component.
        assertNull(shadowOf(home).getNextStartedActivity().getComponent());
        assertEquals(258, shadowOf(home).getLastRequestedPermission().requestCode);
        // Android 13 and later grant the camera alone; the granted request opens the tile's option.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Only the third result, the camera, is granted. That alone opens image choice.
        home.onRequestPermissionsResult(258, shadowOf(home).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(ZC_ChooseImageActivity.class.getName(), next(home));

        // Tiles follow options 1 to 5. screens has four entries because option 5 leaves the loop
        // before indexing it.
        int[] tiles = {R.id.photoframe, R.id.photoeditor, R.id.instapic, R.id.scarapbook, R.id.wpstatus};
        Class<?>[] screens = {ZC_FaceActivity.class, ZC_ProPhotoEditing.class, SqurepicActivity.class,
                ScrapbookActivity.class};
        // 64x48, so a width of 64 proves the pick was loaded.
        File picked = png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"), 64, 48);
        for (int option = 1; option <= 5; option++) {
            tap(home.findViewById(tiles[option - 1]));
            assertEquals(option, AppState.selectedOption);
            Intent started = shadowOf(home).getNextStartedActivity();
            if (option == 5) {
                assertEquals(WpActivity.class.getName(), started.getComponent().getClassName());
                break;
            }
            assertEquals(ZC_ChooseImageActivity.class.getName(), started.getComponent().getClassName());

            ZC_ChooseImageActivity choose =
                    Robolectric.buildActivity(ZC_ChooseImageActivity.class, started).setup().get();
            // Cleared so the width check below proves this pick set it, not an earlier one.
            AppState.tempBitmap = null;
            Intent result = new Intent().setData(Uri.fromFile(picked));
            shadowOf(choose).receiveResult(pick(choose), Activity.RESULT_OK, result);
            assertEquals(screens[option - 1].getName(), next(choose));
            assertEquals(64, AppState.tempBitmap.getWidth());
        }
        // My Creations opens directly, without image choice.
        tap(home.myCreationView);
        assertEquals(ZC_MyCollection.class.getName(), next(home));
    }

    /** Camera: the photo is written through the FileProvider into files/camera; OK opens the option's screen. */
    @Test
    public void cameraPhotoOpensChosenFeature() throws Exception {
        // Option 1 leads to the face screen, as in the tile mapping.
        AppState.selectedOption = 1;
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // Registers a handler for ACTION_IMAGE_CAPTURE so the capture intent resolves.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ZC_ChooseImageActivity choose = Robolectric.buildActivity(ZC_ChooseImageActivity.class).setup().get();
        choose.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(choose).getNextStartedActivityForResult();
        assertEquals(222, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("trending.photo.editor.ZombieCamera.provider", output.getAuthority());
        // The camera writes into files/camera through the FileProvider, named IMG_ followed by
        // more.
        assertTrue(output.getPath().startsWith("/files/camera/IMG_"));
        // Writes the file where the camera would have. The result carries no data because the
        // activity keeps the path itself.
        png(new File(choose.cameraPhotoPath), 50, 40);
        shadowOf(choose).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(ZC_FaceActivity.class.getName(), next(choose));
        assertEquals(50, AppState.tempBitmap.getWidth());
    }

    /** A cancelled pick does nothing; an image that cannot be read toasts and opens no screen. */
    @Test
    public void unreadablePickedImageOpensNothing() {
        AppState.selectedOption = 2;
        ZC_ChooseImageActivity choose = Robolectric.buildActivity(ZC_ChooseImageActivity.class).setup().get();
        Intent pick = pick(choose);
        Intent missing = new Intent().setData(Uri.fromFile(new File(choose.getCacheDir(), "gone.png")));
        // A cancelled pick is ignored even with data attached: no toast.
        shadowOf(choose).receiveResult(pick, Activity.RESULT_CANCELED, missing);
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(choose).receiveResult(pick, Activity.RESULT_OK, missing);
        assertEquals("Can't Load This Image, Please Choose Another One !!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(choose).getNextStartedActivity());
        // A failed read leaves the hand-off null.
        assertNull(AppState.tempBitmap);
    }

    /** Dragging a corner shrinks the crop; Done hands back the cropped bitmap; back cancels, keeping it. */
    @Test
    public void cropCornerDragThenDoneOrBack() {
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        AppState.tempBitmap = source;
        ZC_CropImageActivitySqurePic back =
                Robolectric.buildActivity(ZC_CropImageActivitySqurePic.class).setup().get();
        back.findViewById(R.id.back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        assertTrue(back.isFinishing());
        // Back cancels and leaves the same bitmap instance in place.
        assertSame(source, AppState.tempBitmap);

        ZC_CropImageActivitySqurePic crop =
                Robolectric.buildActivity(ZC_CropImageActivitySqurePic.class).setup().get();
        // Idled so the crop rect is laid out before it is read.
        idle();
        ZC_CropImageActivitySqurePic.CropView view = crop.cropView;
        float right = view.cropRect.right, bottom = view.cropRect.bottom;
        float x = view.cropRect.centerX(), y = view.cropRect.centerY();
        // Pressed 2 px inside the corner so the touch lands on the handle.
        touch(view, MotionEvent.ACTION_DOWN, right - 2, bottom - 2);
        touch(view, MotionEvent.ACTION_MOVE, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        crop.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Dragging the corner to the centre halves each side: 400x300 becomes 200x150, give or
        // take the 2 px offset.
        assertEquals(200, AppState.tempBitmap.getWidth(), 2);
        assertEquals(150, AppState.tempBitmap.getHeight(), 2);
    }

    /** Frame Done captures the framed picture and opens the editor with it. */
    @Test
    public void frameCaptureOpensEditor() throws Exception {
        AppState.tempBitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        ZC_FrameActivity frame = Robolectric.buildActivity(ZC_FrameActivity.class).setup().get();
        idle();
        frame.findViewById(R.id.done).performClick();
        awaitStart(frame);
        assertEquals(ZC_ProPhotoEditing.class.getName(), next(frame));
        // The capture takes the frame container's width, not the source's 120.
        assertEquals(frame.frameContainer.getWidth(), AppState.tempBitmap.getWidth());
    }

    /** The save screen shows the saved file and shares it through the chooser; back returns home. */
    @Test
    public void saveScreenShowsAndShares() throws Exception {
        ZC_SaveActivity none = Robolectric.buildActivity(ZC_SaveActivity.class).setup().get();
        // With no saved path the screen finishes at once.
        assertTrue(none.isFinishing());

        // Kept under files so the FileProvider can share it.
        File saved = png(new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved.png"), 30, 20);
        AppState.imagePath = saved.getPath();
        ZC_SaveActivity save = Robolectric.buildActivity(ZC_SaveActivity.class).setup().get();
        assertEquals(30, save.savedImage.getDrawable().getIntrinsicWidth());
        save.findViewById(R.id.share).performClick();
        Uri stream = sharedStream(save);
        assertEquals("trending.photo.editor.ZombieCamera.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("saved.png"));
        save.findViewById(R.id.back).performClick();
        // Back opens the home screen and finishes this one.
        assertEquals(ZC_MainActivity.class.getName(), next(save));
        assertTrue(save.isFinishing());
    }
}
