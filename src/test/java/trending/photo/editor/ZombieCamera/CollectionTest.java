/*
 * Robolectric tests that drive My Creations, the image view's share button and the status saver
 * against real files on emulated storage. setUp resets FakeMediaStore and clears the static
 * AppState image fields, so no test sees paths left by another. Helpers from FlowTest and
 * SplashTest create image files, read the next started activity and the shared stream, and wait
 * for conditions. The status test ends by reopening My Creations to check that the copied file is
 * what its list holds.
 */
package trending.photo.editor.ZombieCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import app.state.AppState;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ImageviewActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MyCollection;
import trending.photo.editor.ZombieCamera.ZC_WpStatusSaver.WpActivity;

/** My Creations grid, image view share and the status saver that copies into My Creations. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Before
    public void setUp() throws Exception {
        // Both AppState fields are static and survive between tests in one process, so they are
        // cleared next to the media store reset.
        FakeMediaStore.clearFileProviderRoots();
        FakeMediaStore.install();
        AppState.imagePath = null;
        AppState.imagePaths = null;
    }

    /** Opens My Creations and waits for its one-second grid-or-empty choice. */
    static ZC_MyCollection openCollection() {
        ZC_MyCollection collection = Robolectric.buildActivity(ZC_MyCollection.class).setup().get();
        // Advancing the main looper by a second runs the delayed choice; otherwise the visibility
        // checks would run before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return collection;
    }

    /** A tap on a saved image opens the image view, whose share button offers it in the chooser. */
    @Test
    public void gridTapOpensImageViewThatShares() throws Exception {
        // One 40x40 file in the saved folder should give a one-item grid.
        File saved = FlowTest.png(new File(FakeMediaStore.savedFolder(), "Square_1.png"), 40, 40);
        ZC_MyCollection collection = openCollection();
        assertEquals(View.VISIBLE, collection.recyclerView.getVisibility());
        assertEquals(View.GONE, collection.noImageLayout.getVisibility());
        // The collection publishes its listed paths through AppState.imagePaths, so one file gives
        // a singleton list.
        assertEquals(Collections.singletonList(saved.getPath()), AppState.imagePaths);
        collection.recyclerView.getChildAt(0).performClick();
        assertEquals(ZC_ImageviewActivity.class.getName(), FlowTest.next(collection));
        // The tapped path reaches the image view through AppState.imagePath, which the activity
        // built next reads.
        assertEquals(saved.getPath(), AppState.imagePath);

        ZC_ImageviewActivity view = Robolectric.buildActivity(ZC_ImageviewActivity.class).setup().get();
        view.findViewById(R.id.more).performClick();
        Uri stream = FlowTest.sharedStream(view);
        assertEquals("trending.photo.editor.ZombieCamera.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("Square_1.png"));
    }

    /** An empty folder shows `noimage`; so does a grid whose last file was deleted before the tap. */
    @Test
    public void emptyCollectionShowsNoImage() throws Exception {
        // Creating the folder empty tests the no-image case with the folder present, not missing.
        FakeMediaStore.savedFolder().mkdirs();
        ZC_MyCollection empty = openCollection();
        assertEquals(View.VISIBLE, empty.noImageLayout.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());
        assertTrue(AppState.imagePaths.isEmpty());

        File saved = FlowTest.png(new File(FakeMediaStore.savedFolder(), "gone.png"), 10, 10);
        ZC_MyCollection collection = openCollection();
        assertEquals(View.VISIBLE, collection.recyclerView.getVisibility());
        // The file is deleted after the grid shows it, so the tap meets a path that is gone. The
        // expected result is the empty layout and no started activity.
        assertTrue(saved.delete());
        collection.recyclerView.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, collection.noImageLayout.getVisibility());
        assertNull(shadowOf(collection).getNextStartedActivity());
    }

    /** Status saver: no statuses shows `noimage`; a tapped status is copied to My Creations' folder. */
    @Test
    public void statusSaverListsAndSavesIntoMyCreations() throws Exception {
        // Same path that WpActivity scans.
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        WpActivity none = Robolectric.buildActivity(WpActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.noImageLayout.getVisibility());
        assertEquals(View.GONE, none.recyclerView.getVisibility());

        FlowTest.png(new File(statuses, "status1.jpg"), 20, 30);
        // The .nomedia file checks the extension filter: only status1.jpg should be counted.
        new File(statuses, ".nomedia").createNewFile();
        WpActivity wp = Robolectric.buildActivity(WpActivity.class).setup().get();
        // Idling lets the adapter bind its children and Glide post its load.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, wp.recyclerView.getVisibility());
        assertEquals(1, wp.recyclerView.getAdapter().getItemCount());
        ImageView thumbnail = wp.recyclerView.getChildAt(0).findViewById(R.id.gridImage);
        // Glide sets the thumbnail asynchronously, so the check waits for a drawable to appear.
        SplashTest.waitFor(() -> thumbnail.getDrawable() != null);
        assertNotNull(thumbnail.getDrawable());
        wp.recyclerView.getChildAt(0).performClick();
        assertEquals("Status Saved In My Creations !!", ShadowToast.getTextOfLatestToast());
        File copy = new File(FakeMediaStore.savedFolder(), "status1.jpg");
        // Equal lengths show the whole file was copied, not just a part.
        assertEquals(new File(statuses, "status1.jpg").length(), copy.length());

        openCollection();
        // The copy made by the status saver is the only file My Creations lists.
        assertEquals(Collections.singletonList(copy.getPath()), AppState.imagePaths);
    }
}
