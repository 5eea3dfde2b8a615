/*
 * Robolectric tests for the square pic editor. Each test feeds it a 200 by 100 bitmap through
 * AppState before the activity is built. Results are checked by canvas size and by Robolectric's
 * text record of the draw calls, not by pixels. One test walks the tool panels, Apply and the back
 * steps; the other saves to the My Creations folder and shares the canvas.
 */
package trending.photo.editor.ZombieCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.state.AppState;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SaveActivity;
import trending.photo.editor.ZombieCamera.ZC_SquareShapeImageEditing.SqurepicActivity;

/** Square pic: fit/fill, ratio, background, back ladder, save and share. */
@RunWith(RobolectricTestRunner.class)
public class SquarePicTest {

    /**
     * Built again in setUp, so each test starts with a fresh editor.
     */
    SqurepicActivity square;

    @Before
    public void setUp() throws Exception {
        FakeMediaStore.clearFileProviderRoots();
        // Set before the activity is built, since setup reads it. The landscape shape leaves a 50
        // px band above and below it on a 200 px square.
        AppState.tempBitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        square = Robolectric.buildActivity(SqurepicActivity.class).setup().get();
        FlowTest.idle();
    }

    /** What the canvas holds, as drawn (Robolectric's record of the draw calls). */
    String drawn() {
        // Robolectric bitmaps describe each draw as text, so tests match substrings of this
        // description.
        return shadowOf(square.canvasBitmap).getDescription();
    }

    /**
     * The image starts fitted on a blurred square; fill, ratio, colour and size take effect on
     * Apply; back closes an open panel, then asks before leaving.
     */
    @Test
    public void fitRatioAndBackground() {
        assertEquals(3, AppState.selectedOption);
        assertEquals(200, square.canvasBitmap.getWidth());
        assertEquals(200, square.canvasBitmap.getHeight());
        // Before any change, a 12 by 6 scaled copy forms the background. The photo sits at y =
        // (200 - 100) / 2 = 50, full width.
        assertTrue(drawn().contains("scaled to 12 x 6"));
        assertTrue(drawn().contains("at (0.0,50.0) with height=100.0 and width=200.0"));

        FlowTest.click(square, R.id.tool_fit);
        FlowTest.click(square, R.id.fill_image);
        FlowTest.click(square, R.id.tool_ratio);
        assertEquals(View.VISIBLE, square.ratioPanel.getVisibility());
        ((RecyclerView) square.findViewById(R.id.ratio_list)).getChildAt(1).performClick();
        FlowTest.click(square, R.id.tool_preset);
        ((RecyclerView) square.findViewById(R.id.preset_list)).getChildAt(1).performClick();
        FlowTest.click(square, R.id.tool_size);
        ((SeekBar) square.findViewById(R.id.size_seekbar)).setProgress(40);
        // Tool changes do not reach the canvas before Apply, so the width is still 200.
        assertEquals(200, square.canvasBitmap.getWidth());
        FlowTest.click(square, R.id.squarepic_apply);
        assertEquals(View.VISIBLE, square.applyPanel.getVisibility());
        assertEquals(View.GONE, square.optionBar.getVisibility());
        // After Apply, the canvas is 160 by 200. The 200 px image centred on it starts at x = (160
        // - 200) / 2 = -20, as the next checks show.
        assertEquals(160, square.canvasBitmap.getWidth());
        assertEquals(200, square.canvasBitmap.getHeight());
        assertTrue(drawn().contains("draw color " + Color.BLACK));
        // The chosen colour fills the background in place of the scaled copy.
        assertFalse(drawn().contains("scaled to"));
        assertTrue(drawn().contains("at (-20.0,50.0) with height=100.0 and width=200.0"));

        FlowTest.click(square, R.id.tool_mode);
        // With a tool panel open, back closes that panel and stays in the editor.
        square.onBackPressed();
        assertEquals(View.VISIBLE, square.applyPanel.getVisibility());
        // The back button asks first; the positive button leaves the editor.
        FlowTest.click(square, R.id.squarepic_back);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FlowTest.idle();
        assertTrue(square.isFinishing());
    }

    /** Save writes a PNG into the My Creations folder and opens the save screen; share offers the canvas. */
    @Test
    public void saveAndShare() throws Exception {
        FlowTest.click(square, R.id.squarepic_save);
        // Waits until the save screen has been started before its intent is read.
        FlowTest.awaitStart(square);
        assertEquals(ZC_SaveActivity.class.getName(), FlowTest.next(square));
        // AppState.imagePath holds the saved file, which must be a non-empty PNG in
        // Pictures/customFolderName.
        File saved = new File(AppState.imagePath);
        assertEquals(FakeMediaStore.savedFolder(), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png") && saved.length() > 0);

        FlowTest.click(square, R.id.squarepic_share);
        FlowTest.awaitStart(square);
        // Share offers the canvas as a stream whose path ends in square_share.png.
        assertTrue(FlowTest.sharedStream(square).getPath().endsWith("square_share.png"));
    }
}
