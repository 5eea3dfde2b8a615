/*
 * Drives the zombie face screen under Robolectric: adding stickers from a category and its grid,
 * recolouring them, flattening the picture for the editor, saving it, and stepping back through
 * its panels. Each test builds a new screen in setUp from a fresh 200 by 100 shared bitmap. The
 * static image path and fromEditor flag are reset first, since both outlive a test and
 * moreOpensEditor sets the flag.
 */
package trending.photo.editor.ZombieCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.state.AppState;
import photo.editor.app.core.views.sticker.component.StickerView;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_FaceActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SaveActivity;

/** The zombie face screen: stickers, handing on to the editor, save, and its back ladder. */
@RunWith(RobolectricTestRunner.class)
public class FaceTest {
    private ZC_FaceActivity face;

    @Before
    public void setUp() {
        AppState.imagePath = null;
        ZC_FaceActivity.fromEditor = false;
        AppState.tempBitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        face = Robolectric.buildActivity(ZC_FaceActivity.class).setup().get();
        FlowTest.idle();
    }

    /** Adds a sticker of the second category's first item. */
    private StickerView addSticker() {
        // Opens the sticker panel, picks category 1 and then grid item 0; the new sticker is the
        // container's last child.
        FlowTest.click(face, R.id.Op_sticker_face);
        FlowTest.clickItem(face, R.id.stickerListRecyclerview, 1);
        FlowTest.clickItem(face, R.id.stickerRecyclerview, 0);
        return (StickerView) face.stickerContainer.getChildAt(face.stickerContainer.getChildCount() - 1);
    }

    /** Job: a category then a grid item adds a selected sticker; the picker tints it, hue shifts it, clear resets it. */
    @Test
    public void stickers() {
        FlowTest.click(face, R.id.Op_sticker_face);
        assertEquals(View.VISIBLE, FlowTest.visibility(face, R.id.stickerLL));
        assertEquals(View.INVISIBLE, FlowTest.visibility(face, R.id.mainfooter));
        StickerView sticker = addSticker();
        assertEquals(1, face.stickerContainer.getChildCount());
        // The path is the asset URL of the chosen entry in the editor's static sticker catalogue,
        // so both screens read the same list.
        assertEquals("file:///android_asset/" + ZC_ProPhotoEditing.stickers.get(1).subStickers.get(0), sticker.info.path);
        // Adding a sticker swaps the grid for the sticker edit panel and selects the new sticker.
        assertEquals(View.VISIBLE, FlowTest.visibility(face, R.id.edistickers));
        assertEquals(View.GONE, FlowTest.visibility(face, R.id.stickerLL));
        assertEquals(View.VISIBLE, sticker.deleteButton.getVisibility());
        assertEquals(View.VISIBLE, FlowTest.visibility(face, R.id.horizontalPicker));
        // Only the first picker row is shown.
        assertEquals(View.GONE, FlowTest.visibility(face, R.id.horizontalPicker2));

        View picker = face.findViewById(R.id.horizontalPicker);
        // An up event alone at the picker's right end picks a colour and tints the selected
        // sticker.
        FlowTest.touch(picker, MotionEvent.ACTION_UP, picker.getWidth() - 1, 1);
        assertTrue(sticker.imageView.getColorFilter() instanceof PorterDuffColorFilter);
        // Hue 90 replaces the tint with a colour matrix filter.
        face.hueBar.setProgress(90);
        assertTrue(sticker.imageView.getColorFilter() instanceof ColorMatrixColorFilter);
        // Alpha bar progress maps straight onto image alpha: 120 gives 120.
        face.alphaBar.setProgress(120);
        assertEquals(120, sticker.imageView.getImageAlpha());
        // The picker is touched again so a tint is in place when clear runs.
        FlowTest.touch(picker, MotionEvent.ACTION_UP, picker.getWidth() - 1, 1);
        // Clear removes the sticker's filter and sets the hue bar back to 0.
        FlowTest.click(face, R.id.clearColorFilter);
        assertNull(sticker.imageView.getColorFilter());
        assertEquals(0, face.hueBar.getProgress());

        FlowTest.click(face, R.id.addmorestickers);
        // The second sticker takes the selection, which hides the first one's delete button.
        FlowTest.clickItem(face, R.id.stickerRecyclerview, 1);
        assertEquals(2, face.stickerContainer.getChildCount());
        assertEquals(View.GONE, sticker.deleteButton.getVisibility());
    }

    /** Job: More flattens the picture with its stickers (borders hidden) and opens the editor with it. */
    @Test
    public void moreOpensEditor() {
        StickerView sticker = addSticker();
        // More hides the sticker borders, restores the footer, sets fromEditor and stores a bitmap
        // the size of the main image view before the editor starts.
        FlowTest.click(face, R.id.ediMore);
        assertEquals(ZC_ProPhotoEditing.class.getName(), FlowTest.next(face));
        assertTrue(ZC_FaceActivity.fromEditor);
        assertEquals(View.GONE, sticker.deleteButton.getVisibility());
        assertEquals(View.VISIBLE, FlowTest.visibility(face, R.id.mainfooter));
        assertEquals(face.mainImage.getWidth(), AppState.tempBitmap.getWidth());
        assertEquals(face.mainImage.getHeight(), AppState.tempBitmap.getHeight());
    }

    /** Job: Save writes Baby_<time>.png into the My Creations folder and opens the save screen. */
    @Test
    public void save() throws Exception {
        addSticker();
        // The save completes asynchronously; awaitStart waits until the save screen has been
        // started.
        FlowTest.click(face, R.id.saveimage);
        FlowTest.awaitStart(face);
        assertEquals(ZC_SaveActivity.class.getName(), FlowTest.next(face));
        File saved = new File(AppState.imagePath);
        assertEquals(FakeMediaStore.savedFolder(), saved.getParentFile());
        // The name is Baby_ plus digits with .png, and the progress bar is hidden again once the
        // save is done.
        assertTrue(saved.getName().matches("Baby_\\d+\\.png"));
        assertTrue(saved.length() > 0);
        assertEquals(View.GONE, FlowTest.visibility(face, R.id.progreebarLL));
    }

    /** Rule: back closes the sticker, adjust or frame panel to the footer; from the footer it asks, No stays, Yes leaves. */
    @Test
    public void backLadder() {
        // Each panel, whether sticker or frame, closes on back and returns to the footer.
        for (int open : new int[]{R.id.Op_sticker_face, R.id.Op_sticker_frames}) {
            FlowTest.click(face, open);
            face.onBackPressed();
            assertEquals(View.GONE, FlowTest.visibility(face, R.id.stickerLL));
            assertEquals(View.GONE, FlowTest.visibility(face, R.id.frameeditingRL));
            assertEquals(View.VISIBLE, FlowTest.visibility(face, R.id.mainfooter));
        }
        addSticker();
        // Back from sticker editing closes that panel without asking, so no dialog exists yet.
        face.onBackPressed();
        assertEquals(View.GONE, FlowTest.visibility(face, R.id.edistickers));
        assertNull(ShadowDialog.getLatestDialog());

        // From the footer, the back button asks first; No keeps the screen, then system back asks
        // again and Yes finishes it.
        FlowTest.click(face, R.id.backedit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        FlowTest.idle();
        assertFalse(dialog.isShowing());
        assertFalse(face.isFinishing());
        face.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FlowTest.idle();
        assertTrue(face.isFinishing());
    }
}
