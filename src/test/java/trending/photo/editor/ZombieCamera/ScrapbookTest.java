/*
 * Robolectric tests for ScrapbookActivity. setUp clears shared statics, hands the screen a 200×100
 * bitmap through AppState.tempBitmap, builds it, and advances the main looper so the picture is
 * added as a sticker. The shown helpers poll until Glide, which decodes off the main thread,
 * replaces the background drawable. pick and pickAndCrop fake the gallery and crop round trips by
 * feeding results back through the activity shadow. Each test then clicks through FlowTest helpers
 * and checks panel visibility, background drawables and filters, stickers, statics and the next
 * started screen.
 */
package trending.photo.editor.ZombieCamera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.state.AppState;
import photo.editor.app.core.views.sticker.component.StickerView;
import photoeditor.shared.ui.app.adapter.background.BackgroundsAdapter;
import photoeditor.shared.ui.app.adapter.background.ColorAdapter;
import photoeditor.shared.ui.app.adapter.background.PatternAdapter;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_CropImageActivitySqurePic;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_FaceActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SaveActivity;
import trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker.ScrapbookActivity;

/** Scrapbook: backgrounds, ratio, stickers from picked images, apply, save, and its back ladder. */
@RunWith(RobolectricTestRunner.class)
public class ScrapbookTest {
    /**
     * Rebuilt in setUp for every test, so no test sees another's stickers or panels.
     */
    private ScrapbookActivity scrap;

    @Before
    public void setUp() {
        // Nulled so that the path read in save can only come from that save.
        AppState.imagePath = null;
        ZC_FaceActivity.fromEditor = false;
        // The adapters keep their selection in statics; -1 means nothing selected. backgrounds
        // checks that choosing one kind resets another kind back to -1.
        ColorAdapter.selectedPosition = PatternAdapter.selectedPosition = BackgroundsAdapter.selectedPosition = -1;
        // The screen reads this bitmap on create. missingImages shows that it finishes at once
        // when the bitmap is null.
        AppState.tempBitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        scrap = Robolectric.buildActivity(ScrapbookActivity.class).setup().get();
        // The picture itself becomes a sticker half a second after opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The background's picture once Glide (off the main thread) replaced before: the cross-fade's new layer. */
    private Drawable shown(Drawable before) throws InterruptedException {
        Drawable drawable;
        // The loop makes at most 100 rounds of 50 ms, about five seconds. Each round sleeps to let
        // Glide's worker finish, then idles so its posted main-thread update runs. It stops once a
        // non-null drawable other than before is set. Passing null waits only for any drawable.
        for (int i = 0; i < 100 && ((drawable = scrap.backgroundImageView.getDrawable()) == before || drawable == null); i++) {
            Thread.sleep(50);
            FlowTest.idle();
        }
        // The drawable is read again after the loop and returned even if it never changed, so a
        // timeout shows up as a failed assertion in the caller.
        drawable = scrap.backgroundImageView.getDrawable();
        return drawable instanceof TransitionDrawable ? ((TransitionDrawable) drawable).getDrawable(1) : drawable;
    }

    /** The filter ImageView.setColorFilter(color) sets; colour 0 leaves the picture as it is. */
    private static PorterDuffColorFilter tint(int color) {
        // Comparing filters with assertEquals works because PorterDuffColorFilter equality
        // compares colour and mode.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    private Bitmap shownBitmap(Drawable before) throws InterruptedException {
        // The cast holds only for bitmap backgrounds such as patterns and blurs. A gradient would
        // throw ClassCastException here.
        return ((BitmapDrawable) shown(before)).getBitmap();
    }

    /** Taps the button, hands back a picked w x h PNG (or a missing file), and returns the next started intent. */
    private Intent pick(int button, int request, int w, int h) throws Exception {
        FlowTest.click(scrap, button);
        // The click must start the gallery picker for a result with the expected request code.
        ShadowActivity.IntentForResult picker = shadowOf(scrap).getNextStartedActivityForResult();
        assertEquals(request, picker.requestCode);
        // This drops the picker's entry from the plain started-activity queue. As a result, the
        // intent returned at the end is one started in response to the result.
        shadowOf(scrap).getNextStartedActivity();
        File file = new File(scrap.getCacheDir(), "picked.png");
        // When w is 0 no file is written, so the returned Uri points at nothing. missingImages
        // relies on this.
        if (w > 0) FlowTest.png(file, w, h);
        // Cleared first so that any value seen afterwards comes from handling this result.
        AppState.tempBitmap = null;
        // Delivers RESULT_OK with the file's Uri as data, matched to the picker intent's request
        // code.
        shadowOf(scrap).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        FlowTest.idle();
        // Returns null when handling the result starts nothing.
        return shadowOf(scrap).getNextStartedActivity();
    }

    /** Picks an image, runs the crop screen it opens to Done, and hands back its result (request 246 or 369). */
    private void pickAndCrop(int button, int request, int w, int h) throws Exception {
        Intent crop = pick(button, request, w, h);
        assertEquals(ZC_CropImageActivitySqurePic.class.getName(), crop.getComponent().getClassName());
        // The crop screen is built from the very intent the pick started, so it receives the same
        // extras.
        ZC_CropImageActivitySqurePic screen = Robolectric.buildActivity(ZC_CropImageActivitySqurePic.class, crop).setup().get();
        FlowTest.idle();
        screen.findViewById(R.id.done).performClick();
        // The crop screen's own result code goes back to scrap with no data, matched by the crop
        // intent's request code.
        shadowOf(scrap).receiveResult(crop, shadowOf(screen).getResultCode(), null);
        FlowTest.idle();
    }

    /** Job: backgrounds, colours, patterns and gradients change the canvas background; a picked photo becomes a blurred one. */
    @Test
    public void backgrounds() throws Exception {
        // Opening a panel hides the main option bar as INVISIBLE rather than GONE.
        FlowTest.click(scrap, R.id.OP_bgs);
        assertEquals(View.VISIBLE, FlowTest.visibility(scrap, R.id.cutebg_LL));
        assertEquals(View.INVISIBLE, FlowTest.visibility(scrap, R.id.main_optionLL));
        FlowTest.clickItem(scrap, R.id.cutebgHV, 2);
        // The Drawable shadow records which resource the shown background was created from; item 2
        // gives cutebg2.
        assertEquals(R.drawable.cutebg2, shadowOf(shown(null)).getCreatedFromResId());

        FlowTest.click(scrap, R.id.OP_color);
        assertEquals(View.GONE, FlowTest.visibility(scrap, R.id.cutebg_LL));
        FlowTest.clickItem(scrap, R.id.colorHV, 3);
        // A colour is applied as a SRC_ATOP tint over the background, and the background selection
        // is cleared.
        assertEquals(tint(scrap.androidColors[3]), scrap.backgroundImageView.getColorFilter());
        assertEquals(-1, BackgroundsAdapter.selectedPosition);

        FlowTest.click(scrap, R.id.OP_patturn);
        Drawable before = scrap.backgroundImageView.getDrawable();
        FlowTest.clickItem(scrap, R.id.patternHV, 1);
        // A pattern clears the tint to transparent and clears the colour selection. The tiled
        // bitmap is as wide as the background view.
        assertEquals(tint(Color.TRANSPARENT), scrap.backgroundImageView.getColorFilter());
        assertEquals(-1, ColorAdapter.selectedPosition);
        assertEquals(scrap.backgroundImageView.getWidth(), shownBitmap(before).getWidth());

        before = scrap.backgroundImageView.getDrawable();
        FlowTest.click(scrap, R.id.OP_gradient);
        // The gradient option shows the activity's gradientColors. The random button then switches
        // the orientation to top-right to bottom-left.
        assertArrayEquals(scrap.gradientColors, ((GradientDrawable) shown(before)).getColors());
        before = scrap.backgroundImageView.getDrawable();
        FlowTest.click(scrap, R.id.randomgradient);
        assertEquals(GradientDrawable.Orientation.TR_BL, ((GradientDrawable) shown(before)).getOrientation());

        FlowTest.click(scrap, R.id.OP_blur);
        ((SeekBar) scrap.findViewById(R.id.blurseekbar)).setProgress(1);
        // At blur progress 1 the blurred image is 80 wide, and after picking a 100×50 image it is
        // 40 wide. Both are two fifths of 200 and 100.
        assertEquals(80, shownBitmap(null).getWidth());
        pickAndCrop(R.id.addbg, 111, 100, 50);
        assertEquals(40, shownBitmap(null).getWidth());
        // After the cropped background is applied, the test expects pendingAction to hold 3.
        assertEquals(3, scrap.pendingAction);
    }

    /** Job: a ratio resizes the canvas (a pattern is re-tiled to it); Done opens the editor with the canvas at that size. */
    @Test
    public void ratioThenApply() throws Exception {
        FlowTest.click(scrap, R.id.OP_patturn);
        FlowTest.clickItem(scrap, R.id.patternHV, 1);
        // The current pattern drawable is kept so the re-tiled one can be told apart from it.
        Drawable before = shown(null);
        FlowTest.click(scrap, R.id.OP_aspectration);
        assertEquals(View.VISIBLE, FlowTest.visibility(scrap, R.id.aspect_ratio_LL));
        FlowTest.click(scrap, R.id.lll_9_16);
        // The canvas becomes 201×358; 358 / 201 ≈ 1.78, close to 16 / 9.
        assertEquals(201, scrap.squarePictureLayout.getLayoutParams().width);
        assertEquals(358, scrap.squarePictureLayout.getLayoutParams().height);
        // The previously chosen 1:1 button loses its highlight background.
        assertNull(scrap.findViewById(R.id.lll_1_1).getBackground());
        // The background is hidden while the canvas resizes and shown again after a short delay;
        // 20 ms of looper time is enough.
        assertEquals(View.INVISIBLE, scrap.backgroundImageView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(View.VISIBLE, scrap.backgroundImageView.getVisibility());
        Bitmap pattern = shownBitmap(before);
        assertEquals(201, pattern.getWidth());
        assertEquals(358, pattern.getHeight());

        FlowTest.click(scrap, R.id.done);
        // awaitStart waits until the editor has actually been started, because the canvas is
        // handed on before that.
        FlowTest.awaitStart(scrap);
        assertEquals(ZC_ProPhotoEditing.class.getName(), FlowTest.next(scrap));
        // AppState.tempBitmap carries the canvas at the chosen ratio's size into the editor.
        assertEquals(201, AppState.tempBitmap.getWidth());
        assertEquals(358, AppState.tempBitmap.getHeight());
        assertTrue(ZC_FaceActivity.fromEditor);
    }

    /** Job: a picked, cropped image (result 369) adds a selected sticker; a touch selects another; colour and x act on it. */
    @Test
    public void sticker() throws Exception {
        // Child 1 is the sticker made from the handed-in picture in setUp.
        assertEquals(2, scrap.squarePictureLayout.getChildCount());
        StickerView first = (StickerView) scrap.squarePictureLayout.getChildAt(1);
        pickAndCrop(R.id.addImage, 120, 60, 60);
        assertEquals(3, scrap.squarePictureLayout.getChildCount());
        StickerView added = (StickerView) scrap.squarePictureLayout.getChildAt(2);
        assertSame(added, scrap.selectedSticker);
        // The sticker keeps the picked 60×60 image's size through the crop.
        assertEquals(60, added.info.bitmap.getWidth());
        assertEquals(View.VISIBLE, added.deleteButton.getVisibility());
        assertEquals(View.GONE, first.deleteButton.getVisibility());
        assertEquals(View.VISIBLE, FlowTest.visibility(scrap, R.id.border_color_LL));
        // The picked image is not left behind in AppState after the sticker is added.
        assertNull(AppState.tempBitmap);

        // A down-then-up touch inside a sticker selects it. The delete button and the option
        // panels follow the new selection.
        FlowTest.touch(first, MotionEvent.ACTION_DOWN, 10, 10);
        FlowTest.touch(first, MotionEvent.ACTION_UP, 10, 10);
        FlowTest.idle();
        assertSame(first, scrap.selectedSticker);
        assertEquals(View.VISIBLE, first.deleteButton.getVisibility());
        assertEquals(View.GONE, added.deleteButton.getVisibility());
        assertEquals(View.VISIBLE, FlowTest.visibility(scrap, R.id.optionLL));
        assertEquals(View.VISIBLE, FlowTest.visibility(scrap, R.id.border_color_LL));

        View picker = scrap.findViewById(R.id.horizontalPicker2);
        // An up touch at the picker's right end picks a colour. Only the selected sticker gets a
        // filter.
        FlowTest.touch(picker, MotionEvent.ACTION_UP, picker.getWidth() - 1, 1);
        assertTrue(first.imageView.getColorFilter() instanceof PorterDuffColorFilter);
        assertNull(added.imageView.getColorFilter());
        FlowTest.click(scrap, R.id.clearColorFilter);
        assertNull(first.imageView.getColorFilter());
        // Deleting the first sticker shifts the added one down to index 1 and restores the child
        // count to 2.
        first.deleteButton.performClick();
        assertEquals(2, scrap.squarePictureLayout.getChildCount());
        assertSame(added, scrap.squarePictureLayout.getChildAt(1));
    }

    /** Job: Save writes Baby_<time>.png of the canvas (here at the free ratio) into the My Creations folder and opens the save screen. */
    @Test
    public void save() throws Exception {
        FlowTest.click(scrap, R.id.OP_aspectration);
        // The free ratio is chosen before saving, so the saved width is compared against the
        // canvas as laid out at that ratio.
        FlowTest.click(scrap, R.id.lll_free);
        FlowTest.click(scrap, R.id.save);
        FlowTest.awaitStart(scrap);
        assertEquals(ZC_SaveActivity.class.getName(), FlowTest.next(scrap));
        // AppState.imagePath is set by the save. The file must be in FakeMediaStore's saved
        // folder, be named Baby_, digits, .png, and decode to the canvas width.
        File saved = new File(AppState.imagePath);
        assertEquals(FakeMediaStore.savedFolder(), saved.getParentFile());
        assertTrue(saved.getName().matches("Baby_\\d+\\.png"));
        assertEquals(scrap.squarePictureLayout.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    /** Rule: back closes an open panel to the option bar; from the bar it asks, No stays, Yes leaves. */
    @Test
    public void backLadder() {
        FlowTest.click(scrap, R.id.OP_color);
        // The first back only closes the colour panel: the option bar returns and no dialog
        // appears.
        scrap.onBackPressed();
        assertEquals(View.VISIBLE, FlowTest.visibility(scrap, R.id.main_optionLL));
        assertEquals(View.GONE, FlowTest.visibility(scrap, R.id.optionLL));
        assertEquals(View.GONE, FlowTest.visibility(scrap, R.id.color_LL));
        assertNull(ShadowDialog.getLatestDialog());

        // Back from the option bar shows a confirm dialog. Negative dismisses it and the screen
        // stays open.
        scrap.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        FlowTest.idle();
        assertFalse(dialog.isShowing());
        assertFalse(scrap.isFinishing());
        // The on-screen back button brings up the same dialog, and positive finishes the screen.
        FlowTest.click(scrap, R.id.back);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FlowTest.idle();
        assertTrue(scrap.isFinishing());
    }

    /** Rule: a tap on a strip's edge item scrolls further items into view (two when it was cut off) or back one. */
    @Test
    public void stripScrollsAtEdges() {
        FlowTest.click(scrap, R.id.OP_patturn);
        LinearLayoutManager strip = (LinearLayoutManager) ((RecyclerView) scrap.findViewById(R.id.patternHV)).getLayoutManager();
        // At first item 5 is partly visible and 4 is the last fully visible item.
        assertEquals(5, strip.findLastVisibleItemPosition());
        assertEquals(4, strip.findLastCompletelyVisibleItemPosition());
        // Each pair is an item to tap and the last fully visible position expected afterwards.
        // Tapping cut-off item 5 brings in two more (7). Tapping 7, fully visible at the edge,
        // brings in one more (8).
        int[][] taps = {{5, 7}, {7, 8}};
        for (int[] tap : taps) {
            FlowTest.clickItem(scrap, R.id.patternHV, tap[0]);
            // Two seconds of looper time let the smooth scroll finish before positions are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(tap[1], strip.findLastCompletelyVisibleItemPosition());
        }
        int first = strip.findFirstCompletelyVisibleItemPosition();
        FlowTest.clickItem(scrap, R.id.patternHV, first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Tapping the first fully visible item scrolls back so the first fully visible position
        // drops by two.
        assertEquals(first - 2, strip.findFirstCompletelyVisibleItemPosition());
    }

    /** Rule: face and scrapbook close without a handed-on picture; an unreadable picked image adds nothing. */
    @Test
    public void missingImages() throws Exception {
        for (Class<? extends Activity> screen : new Class[]{ZC_FaceActivity.class, ScrapbookActivity.class}) {
            AppState.tempBitmap = null;
            // Each screen is only created, with no handed-on bitmap, and must finish at once with
            // the same toast.
            assertTrue(Robolectric.buildActivity(screen).create().get().isFinishing());
            assertEquals("Can not Handle This Image Please Choose Another One !!", ShadowToast.getTextOfLatestToast());
        }
        // With no file written, the pick starts nothing and shows a toast, and only the two
        // original children remain.
        assertNull(pick(R.id.addImage, 120, 0, 0));
        assertEquals("Fail to add image Sorry!!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, scrap.squarePictureLayout.getChildCount());
    }
}
