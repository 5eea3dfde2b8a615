/*
 * Drives the photo editor activity under Robolectric the way a user would: clicking tool buttons,
 * list items and seek bars, touching stickers and the colour picker, and running the text and crop
 * screens by hand to feed their results back. Assertions read the editor's package-visible fields
 * and the GPUImage filter chain on the main image. step finds one stage of that chain by type, and
 * value and coordinates read private filter fields by reflection. Each test starts from the editor
 * built in setUp, after static app state and catalogues are reset, so the tests do not depend on
 * the order they run in.
 */
package trending.photo.editor.ZombieCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.AppConfig;
import app.state.AppState;
import app.sticker.text.TextStickerView;
import app.sticker.text.style.TextStyle;
import e.a.a.a.rate.model.FilterItem;
import e.a.a.a.rate.model.LightLeakItem;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;
import photo.editor.app.core.views.sticker.component.StickerView;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_CropImageActivitySqurePic;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SaveActivity;
import trending.photo.editor.ZombieCamera.ZC_BestStickerArt.TextStickerview.TextActivity;

/** The photo editor: its tools as a user drives them, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Editor under test, built fresh by setUp for each test; tests reach into its fields for
     * panels, indexes, bars and sticker views.
     */
    private ZC_ProPhotoEditing editor;

    @Before
    public void setUp() {
        // The ad flags, image path and font position are static and outlive a test, so each is set
        // back here; the text test counts font steps from position 0.
        AppConfig.adsRemoved = false;
        AppConfig.showInterstitial = false;
        AppState.imagePath = null;
        TextStyle.fontPosition = 0;
        // The catalogues are parsed again for each editor.
        ZC_ProPhotoEditing.filters.clear();
        ZC_ProPhotoEditing.lightLeaks.clear();
        ZC_ProPhotoEditing.stickers.clear();
        // A 200 by 100 picture, which the crop test expects to become 100 by 50 after its corner
        // drag.
        AppState.tempBitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // setup() runs create, start and resume, so the editor's views and filter chain exist
        // before a test touches them.
        editor = Robolectric.buildActivity(ZC_ProPhotoEditing.class).setup().get();
        // Taps are ignored for the first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * Moves the shared adjust slider to a 0..12 position, then lets posted main-looper work run
     * before the caller reads the chain.
     */
    private void slide(int progress) {
        ((SeekBar) editor.findViewById(R.id.sbslider)).setProgress(progress);
        FlowTest.idle();
    }

    /** The chain step of the given type on the main image, or null. */
    private <T extends GPUImageFilter> T step(Class<T> type) {
        // The whole chain is returned; a lone filter that is not a group yields null here, which
        // adjustValueMapping uses to show that neutral values leave no group.
        GPUImageFilter chain = editor.mainCustomImageView.getFilter();
        if (chain instanceof GPUImageFilterGroup) {
            for (GPUImageFilter filter : ((GPUImageFilterGroup) chain).getFilters()) {
                // The first match wins, so with two stages of the same type the later one is never
                // returned.
                if (type.isInstance(filter)) return type.cast(filter);
            }
        }
        return null;
    }

    private static float value(GPUImageFilter filter, String field) {
        // Reads a private float field by name, so the names passed in must match the library
        // filter's own fields (intensity, exposure, contrast, temperature, vignetteStart,
        // vignetteEnd).
        return ReflectionHelpers.<Float>getField(filter, field);
    }

    /** The overlay's texture coordinates, as setRotation left them. */
    private static float[] coordinates(GPUImageTwoInputFilter filter) {
        // Eight floats, an x,y pair for each of four corners, the same layout
        // TextureRotationUtil.getRotation returns, so the two can be compared as strings.
        float[] coordinates = new float[8];
        // The second texture's coordinates are held in a private byte buffer; viewing it as floats
        // copies the first eight out.
        ReflectionHelpers.<ByteBuffer>getField(filter, "texture2CoordinatesBuffer").asFloatBuffer().get(coordinates);
        return coordinates;
    }

    /** Job: the filter strip puts a lookup filter of the chosen item, at the bar's intensity. */
    @Test
    public void filter() {
        FlowTest.click(editor, R.id.Op_filter);
        assertEquals(View.VISIBLE, editor.filterLayout.getVisibility());
        // Item 0 is None in the parsed catalogue, so item 1 (Warm) is the first that adds a lookup
        // stage with a bitmap.
        FlowTest.clickItem(editor, R.id.filterRecyclerview, 1);
        assertEquals(1, editor.filterIndex);
        GPUImageLookupFilter lookup = step(GPUImageLookupFilter.class);
        assertNotNull(lookup.getBitmap());
        ((SeekBar) editor.findViewById(R.id.filterSeekbar)).setProgress(5);
        // Progress 5 gives intensity 0.5, so the bar counts in tenths.
        assertEquals(0.5f, value(step(GPUImageLookupFilter.class), "intensity"), 1e-6);
        FlowTest.click(editor, R.id.donefilter);
        assertEquals(View.GONE, editor.filterLayout.getVisibility());
        // Done copies the live index into the saved one, which a later cancel returns to.
        assertEquals(1, editor.savedFilterIndex);
    }

    /** Job: a light leak item blends its image with the item's own blend type (Sunset: screen). */
    @Test
    public void lightLeak() {
        FlowTest.click(editor, R.id.Op_lightfx);
        assertEquals(View.VISIBLE, editor.lightFxLayout.getVisibility());
        // Item 1 is Sunset, whose catalogue index is 1; that index becomes the blend mode and
        // selects the screen blend.
        FlowTest.clickItem(editor, R.id.leaksRecyclerview, 1);
        assertEquals(1, editor.lightLeakBlendMode);
        assertNotNull(step(GPUImageScreenBlendFilter.class).getBitmap());
        FlowTest.click(editor, R.id.donelightleaks);
        assertEquals(View.GONE, editor.lightFxLayout.getVisibility());
        assertEquals(1, editor.savedLightLeakIndex);
    }

    /** Job: the adjust slider sets exposure (label -6..6); Done keeps it, a later Cancel returns to it. */
    @Test
    public void adjust() {
        FlowTest.click(editor, R.id.Op_adjust);
        assertEquals(View.VISIBLE, editor.adjustLayout.getVisibility());
        // The bar runs 0..12 with 6 as neutral, so 9 shows the label 3 (9 - 6).
        slide(9);
        assertEquals("3", ((TextView) editor.findViewById(R.id.tvslider)).getText().toString());
        assertNotNull(step(GPUImageExposureFilter.class));
        FlowTest.click(editor, R.id.doneadjust);
        FlowTest.click(editor, R.id.Op_adjust);
        // A second visit moves to 12 and then cancels; exposure must fall back to the value Done
        // kept, not stay at 12.
        slide(12);
        FlowTest.click(editor, R.id.closeadjust);
        assertEquals(View.GONE, editor.adjustLayout.getVisibility());
        assertEquals(9, editor.exposureValue);
        // Exposure for 9 is 2 - (1 + (9 - 6) / 10) = 0.7, so the chain was rebuilt from the kept
        // value.
        assertEquals(0.7f, value(step(GPUImageExposureFilter.class), "exposure"), 1e-6);
    }

    /** Job: a grid tap adds a sticker; a touch selects it; picker, hue and alpha recolour it; x deletes it. */
    @Test
    public void sticker() {
        FlowTest.click(editor, R.id.Op_sticker);
        assertEquals(View.VISIBLE, editor.stickerContainer.getVisibility());
        FlowTest.clickItem(editor, R.id.stickerRecyclerview, 0);
        // addmorestickers brings the grid back for a second pick, so the frame ends with two
        // stickers in the order they were added.
        FlowTest.click(editor, R.id.addmorestickers);
        FlowTest.clickItem(editor, R.id.stickerRecyclerview, 1);
        assertEquals(2, editor.stickerViewFrame.getChildCount());
        StickerView first = (StickerView) editor.stickerViewFrame.getChildAt(0);
        StickerView second = (StickerView) editor.stickerViewFrame.getChildAt(1);
        assertEquals(View.VISIBLE, editor.stickerEditLayout.getVisibility());
        // Sticker paths are asset URLs under the stickers folder.
        assertTrue(first.info.path.startsWith("file:///android_asset/stickers/"));

        // A down and an up at the same point act as a tap and select that sticker; only the
        // selected one shows its delete button.
        FlowTest.touch(first, MotionEvent.ACTION_DOWN, 50, 50);
        FlowTest.touch(first, MotionEvent.ACTION_UP, 50, 50);
        FlowTest.idle();
        assertSame(first, editor.selectedStickerView);
        assertEquals(View.VISIBLE, first.deleteButton.getVisibility());
        assertEquals(View.GONE, second.deleteButton.getVisibility());

        View picker = editor.findViewById(R.id.horizontalPicker);
        assertEquals(View.VISIBLE, picker.getVisibility());
        // Touching near the right end of the picker picks a colour, and the tint goes to the
        // selected sticker alone.
        FlowTest.touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() - 1, 1);
        FlowTest.touch(picker, MotionEvent.ACTION_UP, picker.getWidth() - 1, 1);
        FlowTest.idle();
        assertNotNull(first.imageView.getColorFilter());
        assertNull(second.imageView.getColorFilter());
        // Hue 90 replaces the tint with a colour matrix filter on the same sticker.
        editor.stickerHueBar.setProgress(90);
        assertTrue(first.imageView.getColorFilter() instanceof ColorMatrixColorFilter);
        // Alpha bar progress maps straight onto image alpha: 100 gives 100.
        editor.stickerAlphaBar.setProgress(100);
        assertEquals(100, first.imageView.getImageAlpha());

        // Deleting the selected sticker removes its view and brings back the main footer.
        first.deleteButton.performClick();
        FlowTest.idle();
        assertEquals(1, editor.stickerViewFrame.getChildCount());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.mainfooter).getVisibility());
    }

    /** Runs the TextActivity the editor started last: types text, taps Done, hands the result back. */
    private void writeText(String text) {
        // getNextStartedActivity consumes the intent, so each call sees the activity the preceding
        // click started.
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), started.getComponent().getClassName());
        TextActivity screen = Robolectric.buildActivity(TextActivity.class, started).setup().get();
        ((EditText) screen.findViewById(R.id.autoFitEditText)).setText(text);
        // Each font tap advances one step from TextStyle.fontPosition; text() expects fonts[1]
        // after the first call and fonts[2] after the second.
        screen.findViewById(R.id.textFont).performClick();
        screen.findViewById(R.id.textDone).performClick();
        assertTrue(screen.isFinishing());
        // The result is handed back under the original intent, so the editor handles it as the
        // answer to its own text request.
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        FlowTest.idle();
    }

    /** Job: Text opens TextActivity; its result adds a text sticker; the edit control edits that one. */
    @Test
    public void text() {
        FlowTest.click(editor, R.id.Op_text);
        writeText("Hello");
        assertEquals(1, editor.stickerViewFrame.getChildCount());
        TextStickerView view = (TextStickerView) editor.stickerViewFrame.getChildAt(0);
        assertEquals("Hello", view.info.text);
        assertEquals(TextStyle.fonts[1], view.info.fontName);
        // The new sticker becomes the selected text view and the text editing panel opens.
        assertSame(view, editor.selectedTextView);
        assertEquals(View.VISIBLE, editor.textEditingLayout.getVisibility());

        // Edit reopens TextActivity, and its result updates the same view instead of adding a
        // second one.
        view.editButton.performClick();
        writeText("Bye");
        assertEquals(1, editor.stickerViewFrame.getChildCount());
        assertEquals("Bye", view.info.text);
        assertEquals(TextStyle.fonts[2], view.info.fontName);

        // An empty text is not handed back.
        view.editButton.performClick();
        // The class is not checked here; writeText already checked that this button starts
        // TextActivity.
        TextActivity empty = Robolectric.buildActivity(TextActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ((EditText) empty.findViewById(R.id.autoFitEditText)).setText(" ");
        empty.findViewById(R.id.textDone).performClick();
        // A text of one space counts as empty: the screen stays open with a toast and hands
        // nothing back.
        assertFalse(empty.isFinishing());
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
    }

    /** Job: Crop hands the image to the crop screen (request 11); its result becomes the editor's image. */
    @Test
    public void crop() {
        FlowTest.click(editor, R.id.Op_crop);
        // Crop starts the crop screen and puts the editor's original bitmap into the shared
        // AppState slot for it to read.
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(ZC_CropImageActivitySqurePic.class.getName(), started.getComponent().getClassName());
        assertSame(editor.originalBitmap, AppState.tempBitmap);
        ZC_CropImageActivitySqurePic crop = Robolectric.buildActivity(ZC_CropImageActivitySqurePic.class, started).setup().get();
        // Idling lets the crop view lay out and place its first rectangle before its corners are
        // read.
        FlowTest.idle();
        ZC_CropImageActivitySqurePic.CropView cropView = crop.findViewById(R.id.cropView);
        float right = cropView.cropRect.right, bottom = cropView.cropRect.bottom;
        // Down on the bottom-right corner grabs it; the centre is read after idling so it is the
        // centre of the full rectangle.
        FlowTest.touch(cropView, MotionEvent.ACTION_DOWN, right, bottom);
        FlowTest.idle();
        float x = cropView.cropRect.centerX(), y = cropView.cropRect.centerY();
        // Dragging that corner to the centre halves both sides: 200 by 100 becomes 100 by 50.
        FlowTest.touch(cropView, MotionEvent.ACTION_MOVE, x, y);
        FlowTest.touch(cropView, MotionEvent.ACTION_UP, x, y);
        FlowTest.idle();
        crop.findViewById(R.id.done).performClick();
        // No result intent is passed: the cropped bitmap comes back through AppState, and the
        // editor empties that slot after taking it, as the last assertion checks.
        shadowOf(editor).receiveResult(started, shadowOf(crop).getResultCode(), null);
        FlowTest.idle();
        assertEquals(100, editor.originalBitmap.getWidth());
        assertEquals(50, editor.originalBitmap.getHeight());
        assertNull(AppState.tempBitmap);
    }

    /** Job: Save writes the picture into Pictures/customFolderName and opens ZC_SaveActivity showing it; a failed write only says so. */
    @Test
    public void save() throws Exception {
        FakeMediaStore.install();
        // savedFolder is where a save is expected to land; a plain file at that path makes the
        // first save fail.
        File blocker = FakeMediaStore.savedFolder();
        blocker.getParentFile().mkdirs();
        assertTrue(blocker.createNewFile());
        FlowTest.click(editor, R.id.saveImage);
        // The save finishes off the main thread, so the test polls until a toast appears.
        SplashTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Fail To Save Image!!", ShadowToast.getTextOfLatestToast());
        // A failed save starts no other screen.
        assertNull(shadowOf(editor).peekNextStartedActivity());
        blocker.delete();

        // With the blocking file gone, the same button now succeeds.
        FlowTest.click(editor, R.id.saveImage);
        FlowTest.awaitStart(editor);
        // peek leaves the intent queued, so next() can still consume it while this copy builds the
        // save screen.
        Intent next = shadowOf(editor).peekNextStartedActivity();
        assertEquals(ZC_SaveActivity.class.getName(), FlowTest.next(editor));
        File saved = new File(AppState.imagePath);
        assertEquals(FakeMediaStore.savedFolder(), saved.getParentFile());
        // The name is Saved_ plus digits with a .png extension, and the file must not be empty.
        assertTrue(saved.getName().matches("Saved_\\d+\\.png"));
        assertTrue(saved.length() > 0);
        ZC_SaveActivity screen = Robolectric.buildActivity(ZC_SaveActivity.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.savedImage)).getDrawable()).getBitmap();
        // The save screen shows a bitmap as wide as the file decoded from disk, so it displays the
        // saved image.
        assertEquals(BitmapFactory.decodeFile(saved.getPath()).getWidth(), shown.getWidth());
    }

    /**
     * Rule: applyEffects maps the 0..12 slider to exposure 2-(1+(v-6)/10), contrast 1+v/10,
     * temperature 5000 +200/step below 6 and +400/step above, vignette end 1-v/100 from 0.3;
     * all neutral leaves an empty filter.
     */
    @Test
    public void adjustValueMapping() {
        FlowTest.click(editor, R.id.Op_adjust);
        slide(12);
        // Exposure at 12 is 2 - (1 + 0.6) = 0.4 and at 0 it is 2 - (1 - 0.6) = 1.6, so raising the
        // bar lowers the exposure value.
        assertEquals(0.4f, value(step(GPUImageExposureFilter.class), "exposure"), 1e-6);
        slide(0);
        assertEquals(1.6f, value(step(GPUImageExposureFilter.class), "exposure"), 1e-6);
        slide(6);
        // At 6 every adjustment is neutral and no group is set, so step would find nothing.
        assertFalse(editor.mainCustomImageView.getFilter() instanceof GPUImageFilterGroup);
        // Each adjust icon switches which value the one shared slider drives.
        FlowTest.click(editor, R.id.ivchangecontrastLL);
        slide(12);
        // Contrast at 12 is 1 + 12 / 10 = 2.2.
        assertEquals(2.2f, value(step(GPUImageContrastFilter.class), "contrast"), 1e-6);
        FlowTest.click(editor, R.id.ivchangetemperatureLL);
        slide(0);
        // Temperature at 0 is 5000 - 6 x 200 = 3800 and at 12 it is 5000 + 6 x 400 = 7400, so
        // steps above neutral are twice as large.
        assertEquals(3800f, value(step(GPUImageWhiteBalanceFilter.class), "temperature"), 1e-3);
        slide(12);
        assertEquals(7400f, value(step(GPUImageWhiteBalanceFilter.class), "temperature"), 1e-3);
        FlowTest.click(editor, R.id.ivchangevignetteLL);
        slide(12);
        GPUImageVignetteFilter vignette = step(GPUImageVignetteFilter.class);
        // The vignette start stays at 0.3; the end at 12 is 1 - 12 / 100 = 0.88.
        assertEquals(0.3f, value(vignette, "vignetteStart"), 1e-6);
        assertEquals(0.88f, value(vignette, "vignetteEnd"), 1e-6);
    }

    /** Rule: the blend button cycles screen, add, colour dodge, overlay; rotate cycles 90..270 and back to 0. */
    @Test
    public void blendModeAndRotation() {
        FlowTest.click(editor, R.id.Op_lightfx);
        // Sunset starts on the screen blend, so the first click moves to add and the fourth
        // returns to screen, which the rotation checks look up.
        FlowTest.clickItem(editor, R.id.leaksRecyclerview, 1);
        Class<?>[] cycle = {GPUImageAddBlendFilter.class, GPUImageColorDodgeBlendFilter.class,
                GPUImageOverlayBlendFilter.class, GPUImageScreenBlendFilter.class};
        for (Class<?> type : cycle) {
            FlowTest.click(editor, R.id.blendertype);
            // The message names the blend class that was expected, so a failure shows where the
            // cycle went wrong.
            assertNotNull(type.getSimpleName(), step(type.asSubclass(GPUImageFilter.class)));
        }
        Rotation[] rotations = {Rotation.ROTATION_90, Rotation.ROTATION_180, Rotation.ROTATION_270, Rotation.NORMAL};
        for (Rotation rotation : rotations) {
            // Each rotate click turns the overlay a quarter turn, and the fourth click reaches
            // NORMAL again.
            FlowTest.click(editor, R.id.rotateLeaks);
            assertEquals(rotation.name(), Arrays.toString(TextureRotationUtil.getRotation(rotation, false, false)),
                    Arrays.toString(coordinates(step(GPUImageScreenBlendFilter.class))));
        }
        // The flip is applied on top of the NORMAL rotation the loop ended on.
        FlowTest.click(editor, R.id.fliphorizontal);
        assertEquals(Arrays.toString(TextureRotationUtil.getRotation(Rotation.NORMAL, true, false)),
                Arrays.toString(coordinates(step(GPUImageScreenBlendFilter.class))));
    }

    /** Rule: the filter and light-leak parsers read every group in order but skip each group's last entry. */
    @Test
    public void catalogueParsing() {
        List<String> filters = new ArrayList<>();
        // setUp emptied these static lists, and building the editor filled them again.
        for (FilterItem item : ZC_ProPhotoEditing.filters) filters.add(item.name + ":" + item.label);
        // None leads with an empty label; the other entries carry their lookup image path as the
        // label.
        assertEquals("[None:, Warm:filters/warm.png, Cool:filters/cool.png, Green:filters/green.png]", filters.toString());
        List<String> leaks = new ArrayList<>();
        for (LightLeakItem item : ZC_ProPhotoEditing.lightLeaks) leaks.add(item.name + ":" + item.index);
        // Sunset's index 1 is the blend mode the light leak test reads back.
        assertEquals("[None:0, Sunset:1, Rose:0, Gold:2]", leaks.toString());
        // The filter strip's adapter shows exactly the parsed list, None included.
        assertEquals(4, ((RecyclerView) editor.findViewById(R.id.filterRecyclerview)).getAdapter().getItemCount());
    }

    /** Rule: back closes the info panel, cancels an open tool panel, then asks to exit; No stays, Yes leaves. */
    @Test
    public void backLadder() {
        FlowTest.click(editor, R.id.effectinfo);
        assertEquals(View.VISIBLE, editor.editInfoLayout.getVisibility());
        // With the info panel open, back only closes it.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.editInfoLayout.getVisibility());

        FlowTest.click(editor, R.id.Op_filter);
        // Item 2 (Cool) is picked but not confirmed, so back cancels to the kept index 0 and
        // removes the lookup stage.
        FlowTest.clickItem(editor, R.id.filterRecyclerview, 2);
        editor.onBackPressed();
        FlowTest.idle();
        assertEquals(View.GONE, editor.filterLayout.getVisibility());
        assertEquals(0, editor.filterIndex);
        assertNull(step(GPUImageLookupFilter.class));

        FlowTest.click(editor, R.id.Op_sticker);
        editor.onBackPressed();
        assertEquals(View.GONE, editor.stickerContainer.getVisibility());
        // Closing the sticker panel by back brings back the main footer.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.mainfooter).getVisibility());

        // With no panel open, the back button asks before leaving.
        FlowTest.click(editor, R.id.backedit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No dismisses the dialog and keeps the editor open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        FlowTest.idle();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
        // System back now shows the same question, and Yes finishes the editor.
        editor.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FlowTest.idle();
        assertTrue(editor.isFinishing());
    }
}
