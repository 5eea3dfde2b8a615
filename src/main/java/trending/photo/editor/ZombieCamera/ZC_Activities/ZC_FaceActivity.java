/*
 * Shows a photo handed over through AppState.tempBitmap and lets the user lay asset stickers over
 * it, tint them or change their hue and alpha, and open frame panels. From there the user either
 * passes a capture of mainFrame on to ZC_ProPhotoEditing or saves it as a PNG. onCreate binds the
 * views, then loadStickers parses stickers.json once into the static ZC_ProPhotoEditing.stickers
 * list that the category list and sticker grid adapters both read. Both adapters are built with
 * this activity, whose onCategorySelected and onStickerSelected handle category and sticker
 * choices, and the adapters' static selectedPosition fields are shared with onResume and onPause.
 * showPanel leaves either one panel or the footer visible, and SaveImageTask captures on the main
 * thread, writes on a worker and then opens ZC_SaveActivity.
 */
package trending.photo.editor.ZombieCamera.ZC_Activities;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import image.tools.helper.util.AssetReader;

import app.config.AppConfig;
import app.callbacks.ColorChangeListener;
import app.callbacks.ExitCancelListener;
import app.callbacks.LayoutReadyListener;
import app.callbacks.ExitConfirmListener;
import app.callbacks.FrameColorChangeListener;
import app.callbacks.HideViewRunnable;
import photo.editor.app.core.adapters.StickerListAdapter;
import photo.editor.app.core.adapters.StickerGridAdapter;
import photo.editor.app.core.views.sticker.component.StickerInfo;
import photo.editor.app.core.views.sticker.component.StickerView;
import photo.editor.app.core.callbacks.StickerCategoryListener;
import e.a.a.a.rate.model.Sticker;
import app.state.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import trending.photo.editor.ZombieCamera.R;
import uz.shift.colorpicker.LineColorPicker;

/**
 * The activity is the click listener for all its buttons except the sticker counter, and the
 * StickerCategoryListener whose handlers switch categories and add stickers; the empty overrides
 * near the end of that interface do nothing here.
 */
@SuppressWarnings("ALL")
public class ZC_FaceActivity extends AppCompatActivity implements View.OnClickListener, StickerCategoryListener {

    /**
     * Set to true just before ZC_ProPhotoEditing is started from the more button; being static,
     * the value outlives this activity instance.
     */
    public static boolean fromEditor;
    public ImageView backButton, faceButton, framesButton, cuteFramesButton,
            closeAdjustButton, closeFrameButton, clearFilterButton, closeStickerButton, addMoreButton;
    public TextView moreButton, saveButton, stickerCountView;
    public RelativeLayout stickerPanel,frameEditingPanel, stickerLayout;
    public ImageView mainImage;
    public FrameLayout mainFrame, stickerContainer;
    public Animation slideUpAnimation;
    public RecyclerView stickerGridRecycler, stickerListRecycler;
    public StickerListAdapter stickerListAdapter;
    public StickerGridAdapter stickerGridAdapter;
    /**
     * Incremented once for each sticker that onStickerSelected places.
     */
    public int stickerCount = 0;
    /**
     * Index of the open sticker category, kept in the instance because onPause zeroes the
     * adapters' static selectedPosition fields; onResume reapplies it through onCategorySelected.
     */
    public int selectedTab = 0;
    /**
     * The sticker that the hue and alpha bars, the colour pickers and the clear button act on. It
     * is set when a sticker is added or tapped and stays set after its border is hidden.
     */
    public View selectedSticker;
    public SeekBar hueBar, alphaBar;
    public LineColorPicker colorPicker, secondaryColorPicker, frameColorPicker;
    /**
     * Colours loaded from R.array.rainbow and R.array.rainbow2 by setupColorPickers; entry 0 of
     * each is the default selection, and the hue bar returns a picker to it when the hue changes.
     */
    public int[] primaryColors, secondaryColors;
    public LinearLayout mainFooter, progressLayout, hueLayout;
    public ProgressBar progressBar;
    /**
     * One scroller reused for every category change; onCategorySelected sets its target before
     * each startSmoothScroll.
     */
    public LinearSmoothScroller scroller;
    /**
     * Created in loadStickers; onCategorySelected compares the chosen category with its first and
     * last visible positions.
     */
    public LinearLayoutManager horizontalLayoutManager;

    /**
     * Order matters here: the layout must be inflated and every view found before loadStickers,
     * setupColorPickers and showPanel run, since those read the seek bars, pickers, recyclers and
     * panels. Any exception during setup finishes the activity with a toast instead of leaving a
     * half-built screen.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            setContentView(R.layout.activity_face);
        } catch (Exception e) {
            Toast.makeText(this, "Sorry! Something Went Wrong!!", Toast.LENGTH_SHORT).show();
            finish();
        }

        try {
            progressLayout = findViewById(R.id.progreebarLL);
            progressBar = findViewById(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
            // The spinner is shown straight away; HideViewRunnable runs one second later.
            new Handler().postDelayed(new HideViewRunnable(this), 1000);

            // The incoming image comes through the static AppState.tempBitmap rather than the
            // intent; the ediMore branch of onClick fills the same field before starting the next
            // screen.
            Bitmap bmp = null;
            try {
                bmp = AppState.tempBitmap;
            } catch (OutOfMemoryError ignored) {
                Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            // A null bitmap means no image was handed over, so the screen closes before any view
            // is bound or any listener is set.
            if (bmp == null) {
                Toast.makeText(this, "Can not Handle This Image Please Choose Another One !!",
                        Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            // The static reference is cleared once the local variable holds the bitmap, so the
            // shared field no longer keeps this image alive; mainImage receives it from the local
            // a few steps later.
            AppState.tempBitmap = null;
            System.gc();

            stickerContainer = findViewById(R.id.RL_stickerview);
            mainFrame = findViewById(R.id.mainFramLayout);
            stickerGridRecycler = findViewById(R.id.stickerRecyclerview);
            stickerListRecycler = findViewById(R.id.stickerListRecyclerview);
            backButton = findViewById(R.id.backedit);
            backButton.setOnClickListener(this);
            moreButton = findViewById(R.id.ediMore);
            moreButton.setOnClickListener(this);
            saveButton = findViewById(R.id.saveimage);
            saveButton.setOnClickListener(this);
            mainImage = findViewById(R.id.mainIV);
            mainImage.setImageBitmap(bmp);
            cuteFramesButton = findViewById(R.id.Op_sticker_cuteframes);
            cuteFramesButton.setOnClickListener(this);
            framesButton = findViewById(R.id.Op_sticker_frames);
            framesButton.setOnClickListener(this);
            faceButton = findViewById(R.id.Op_sticker_face);
            faceButton.setOnClickListener(this);
            addMoreButton = findViewById(R.id.addmorestickers);
            addMoreButton.setOnClickListener(this);
            clearFilterButton = findViewById(R.id.clearColorFilter);
            clearFilterButton.setOnClickListener(this);
            closeAdjustButton = findViewById(R.id.closesickeradjust);
            closeAdjustButton.setOnClickListener(this);
            closeStickerButton = findViewById(R.id.closesticker);
            closeStickerButton.setOnClickListener(this);
            stickerPanel = findViewById(R.id.edistickers);
            hueLayout = findViewById(R.id.hueLL);
            hueLayout.setVisibility(View.VISIBLE);
            stickerLayout = findViewById(R.id.stickerLL);
            mainFooter = findViewById(R.id.mainfooter);
            hueBar = findViewById(R.id.stickerHueBar);
            alphaBar = findViewById(R.id.stickerAlphaBar);
            colorPicker = findViewById(R.id.horizontalPicker);
            secondaryColorPicker = findViewById(R.id.horizontalPicker2);
            frameColorPicker = findViewById(R.id.horizontalPicker3);
            frameEditingPanel = findViewById(R.id.frameeditingRL);
            closeFrameButton = findViewById(R.id.closeframeediting);
            closeFrameButton.setOnClickListener(this);
            // calculateSpeedPerPixel returns milliseconds per pixel, so 300 divided by densityDpi
            // slows the scroll: at 480 dpi each pixel takes 0.625 ms, about 300 ms for a 480 px
            // tab.
            scroller = new LinearSmoothScroller(this) {
                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return 300f / displayMetrics.densityDpi;
                }
            };
            slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            stickerCountView = findViewById(R.id.stickerscount);
            // Users who already removed ads never see the counter; onActivityResult hides it again
            // when the purchase screen returns.
            if (AppConfig.adsRemoved)
                stickerCountView.setVisibility(View.INVISIBLE);
            stickerCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 333 is the one onActivityResult checks for.
                    ZC_FaceActivity.this.startActivityForResult(new Intent(ZC_FaceActivity.this, ZC_BuyActivity.class), 333);
                }
            });
            // These three calls depend on the views bound above; showPanel(null) also hides all
            // three panels, so the screen starts with only the footer.
            loadStickers();
            setupColorPickers();
            showPanel(null);

            // Half the screen width, for example 540 px on a 1080 px wide display, goes to
            // LayoutReadyListener, which mainImage's tree observer calls after layout passes.
            final int targetSize = getResources().getDisplayMetrics().widthPixels / 2;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mainFrame.setLayoutParams(params);
            ViewTreeObserver observer = mainImage.getViewTreeObserver();
            // Adding a listener to a ViewTreeObserver that is no longer alive throws
            // IllegalStateException, so the check comes first.
            if (observer.isAlive()) {
                observer.addOnGlobalLayoutListener(new LayoutReadyListener(this, targetSize));
            }

        } catch (Exception ignored) {
            finish();
            Toast.makeText(this, "Something Went Wrong !! Sorry!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Buttons are told apart by view id; every case ends in a return, so at most one action runs
     * per tap.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backedit:
                onBackPressed();
                return;
            case R.id.ediMore:

                // The current sticker's border is hidden and the panels closed before mainFrame is
                // drawn into a bitmap, so the selection border does not appear in the capture.
                clearStickerBorder();
                showPanel(null);
                progressLayout.setVisibility(View.VISIBLE);

                // The capture goes through AppState.tempBitmap, the same static handoff onCreate
                // reads, and fromEditor is set before the next screen starts.
                AppState.tempBitmap = ZC_ProPhotoEditing.captureView(mainFrame);
                ZC_FaceActivity.fromEditor = true;
                startActivity(new Intent(ZC_FaceActivity.this, ZC_ProPhotoEditing.class));
                progressLayout.setVisibility(View.GONE);
                return;
            case R.id.clearColorFilter:
                // Which picker is reset depends on the selected sticker's type: STICKER2, the type
                // onStickerSelected assigns, resets colorPicker, and any other type resets
                // secondaryColorPicker. Both paths then call applyStickerColorFilter(0), which
                // also zeroes the hue.
                if (((StickerView) this.selectedSticker).getComponentInfo().type.equals("STICKER2")) {
                    this.colorPicker.setSelectedColor(0);
                    this.colorPicker.setSelectedColorPosition(0);
                    applyStickerColorFilter(0);
                    return;

                } else {
                    this.secondaryColorPicker.setSelectedColor(0);
                    this.secondaryColorPicker.setSelectedColorPosition(0);
                    applyStickerColorFilter(0);
                    return;

                }
            // All three close buttons do the same thing: drop the border of the current sticker
            // and return to the footer.
            case R.id.closeframeediting:
            case R.id.closesickeradjust:
            case R.id.closesticker:

                clearStickerBorder();
                showPanel(null);
                return;
            case R.id.saveimage:
                // doInBackground ignores its arguments, so an empty array is passed.
                new  SaveImageTask().execute(new String[0]);
                return;
            // The cute-frames and frames buttons open the same frameEditingPanel and differ only
            // in whether frameColorPicker shows.
            case R.id.Op_sticker_cuteframes:
                this.frameColorPicker.setVisibility(View.INVISIBLE);
                showPanel(this.frameEditingPanel);
                return;
            case R.id.Op_sticker_frames:
                this.frameColorPicker.setVisibility(View.VISIBLE);
                showPanel(this.frameEditingPanel);
                return;
            case R.id.addmorestickers:
            // Falls through to Op_sticker_face on purpose; the count resets each time the sticker
            // list is opened.
            case R.id.Op_sticker_face:

                // Opening the sticker list hides the adjust panel first; showPanel then makes
                // stickerLayout the only visible panel.
                this.stickerPanel.setVisibility(View.GONE);
                this.stickerCount = 0;
                showPanel(this.stickerLayout);
            default:
                return;
        }
    }

    /**
     * Adds the sticker at position, within the category held in
     * StickerGridAdapter.selectedPosition, as a new StickerView. It then selects that sticker and
     * opens the adjust panel with the controls its type needs.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onStickerSelected(int position) {
        clearStickerBorder();
        showPanel(null);
        StickerInfo info = new StickerInfo();
        StickerView.mode = 0;
        // The sticker starts as a 140 dp square centred in stickerContainer. At density 3 in a
        // 1080 by 1200 px container, 70 dp is 210 px, so x is 540 - 210 = 330, y is 600 - 210 =
        // 390 and both sides are 420 px.
        info.x = (stickerContainer.getWidth() / 2) - dpToPx(this, 70);
        info.y = (stickerContainer.getHeight() / 2) - dpToPx(this, 70);
        info.width = dpToPx(ZC_FaceActivity.this, 140);
        info.height = dpToPx(ZC_FaceActivity.this, 140);
        info.rotation = 0;
        // The path is an asset URI built from the category in the static grid position, which
        // onCategorySelected sets, and the entry at position in that category's subStickers.
        info.path = "file:///android_asset/" + ZC_ProPhotoEditing.stickers.get(StickerGridAdapter.selectedPosition).subStickers.get(position);
        // The type decides which controls the adjust panel shows and which picker the clear button
        // resets: STICKER2 gets the hue row and colorPicker, while STICKER gets
        // secondaryColorPicker alone.
        info.type = "STICKER2";
        StickerView sticker = new StickerView(this);
        sticker.setComponentInfo(info);
        stickerContainer.addView(sticker);
        // Of this listener's callbacks only onSelect acts. A tapped sticker becomes the selection,
        // the alpha and hue bars move to the values stored on it, and the panel controls are
        // swapped by type as below.
        sticker.listener = new StickerView.StickerViewListener() {
            @Override
            public void onEdit(View v, String info) {

            }

            @Override
            public void onSelect(View v) {

                ZC_FaceActivity.this.clearStickerBorder();
                ZC_FaceActivity.this.selectedSticker = v;
                if (v instanceof StickerView) {
                    ZC_FaceActivity.this.alphaBar.setProgress(((StickerView) v).getAlphaProg());
                    ZC_FaceActivity.this.hueBar.setProgress(((StickerView) ZC_FaceActivity.this.selectedSticker).getHueProg());
                }
                // The panel is opened only when it is gone, so tapping from one sticker to another
                // does not replay the slide animation.
                if (ZC_FaceActivity.this.stickerPanel.getVisibility() == View.GONE)
                    ZC_FaceActivity.this.showPanel(ZC_FaceActivity.this.stickerPanel);
                if (((StickerView) ZC_FaceActivity.this.selectedSticker).getComponentInfo().type.equals("STICKER")) {
                    ZC_FaceActivity.this.hueLayout.setVisibility(View.GONE);
                    ZC_FaceActivity.this.colorPicker.setVisibility(View.GONE);
                    ZC_FaceActivity.this.secondaryColorPicker.setVisibility(View.VISIBLE);
                    return;
                }
                ZC_FaceActivity.this.hueLayout.setVisibility(View.VISIBLE);
                ZC_FaceActivity.this.colorPicker.setVisibility(View.VISIBLE);
                ZC_FaceActivity.this.secondaryColorPicker.setVisibility(View.GONE);
            }

            @Override
            public void onTouchDown(View v) {

            }

            @Override
            public void onDelete() {

            }

            @Override
            public void onTouchUp(View v) {

            }
        };
        // The new sticker becomes the selection with its border shown, so the bars and pickers act
        // on it at once.
        this.selectedSticker = sticker;
        sticker.setBorderVisibility(true);
        this.stickerCount++;
        if (this.stickerPanel.getVisibility() == View.GONE)
            showPanel(this.stickerPanel);
        // Same type-based swap as in onSelect; a sticker made here has type STICKER2, so it ends
        // with the hue row and colorPicker shown.
        if (((StickerView) this.selectedSticker).getComponentInfo().type.equals("STICKER")) {
            this.hueLayout.setVisibility(View.GONE);
            this.colorPicker.setVisibility(View.GONE);
            this.secondaryColorPicker.setVisibility(View.VISIBLE);
            return;

        }
        this.hueLayout.setVisibility(View.VISIBLE);
        this.colorPicker.setVisibility(View.VISIBLE);
        this.secondaryColorPicker.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        AppState.selectedOption = 1;
        progressLayout.setVisibility(View.GONE);
        // onPause set both adapters' static positions to 0, so the saved tab is reapplied here;
        // onCategorySelected scrolls the list and rebuilds the grid for it.
        onCategorySelected(selectedTab);
        StickerListAdapter.selectedPosition = selectedTab;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed purchase (request 333) hides the counter.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 333:
                    // The result code alone is not enough: AppConfig.adsRemoved must also be true
                    // by the time the purchase screen returns.
                    if (AppConfig.adsRemoved) {
                        stickerCountView.setVisibility(View.INVISIBLE);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Takes the index of a category and smooth-scrolls the horizontal list so that the tab stays
     * in view with a neighbour beside it. It then rebuilds the grid for that category and
     * refreshes the list highlight. The checks run in order and the first match sets the target;
     * when none matches, setTargetPosition is not called and the scroller keeps its previous
     * target.
     */
    @Override
    public void onCategorySelected(int categoryId) {

        // Pick a smooth-scroll target that keeps the chosen category visible in the list
        try {
            // Near the left edge the target is one or two items before the category. With first
            // visible item 3, category 3 hits this branch and targets 2, and category 4 hits the
            // next branch and also targets 4 - 2 = 2; categories 0 and 1 always target 0.
            if (horizontalLayoutManager.findFirstVisibleItemPosition() == categoryId) {
                if (categoryId == 0) {
                    scroller.setTargetPosition(0);
                } else if (categoryId == 1) {
                    scroller.setTargetPosition(0);
                } else {
                    scroller.setTargetPosition(categoryId - 1);
                }
            } else if (horizontalLayoutManager.findFirstVisibleItemPosition() + 1 == categoryId) {
                if (categoryId == 0) {
                    scroller.setTargetPosition(0);
                } else if (categoryId == 1) {
                    scroller.setTargetPosition(0);
                } else if (categoryId == 2) {
                    scroller.setTargetPosition(categoryId - 1);
                } else {
                    scroller.setTargetPosition(categoryId - 2);
                }

            } else if (horizontalLayoutManager.findFirstCompletelyVisibleItemPosition() == categoryId) {
                if (categoryId == 0) {
                    scroller.setTargetPosition(0);
                } else if (categoryId == 1) {
                    scroller.setTargetPosition(0);
                } else {
                    scroller.setTargetPosition(categoryId - 1);
                }

            } else if (horizontalLayoutManager.findFirstCompletelyVisibleItemPosition() + 1 == categoryId) {
                if (categoryId == 0) {
                    scroller.setTargetPosition(0);
                } else if (categoryId == 1) {
                    scroller.setTargetPosition(0);
                } else if (categoryId == 2) {
                    scroller.setTargetPosition(categoryId - 1);
                } else {
                    scroller.setTargetPosition(categoryId - 2);
                }

            } else if (horizontalLayoutManager.findLastVisibleItemPosition() + 1 == categoryId) {
                scroller.setTargetPosition(categoryId + 1);

            } else if (horizontalLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == categoryId) {
                scroller.setTargetPosition(categoryId + 2);

            } else if (horizontalLayoutManager.findLastVisibleItemPosition() == categoryId) {
                scroller.setTargetPosition(categoryId + 1);

            } else if (horizontalLayoutManager.findLastCompletelyVisibleItemPosition() == categoryId) {

                scroller.setTargetPosition(categoryId + 1);

            }

            try {
                horizontalLayoutManager.startSmoothScroll(scroller);

            } catch (Exception e) {

            }

        } catch (NumberFormatException e) {

            Toast.makeText(this, "Null Pointer!", Toast.LENGTH_SHORT).show();
        }

        // Both adapters read a static selectedPosition, so it must be set before the grid adapter
        // is rebuilt and before the list adapter is refreshed. Otherwise the wrong grid contents
        // or highlighted tab is shown.
        StickerGridAdapter.selectedPosition = categoryId;
        // A new grid adapter is built for the category rather than updating the existing one.
        stickerGridAdapter = new StickerGridAdapter(this, categoryId, ZC_ProPhotoEditing.stickers);
        stickerGridRecycler.setAdapter(stickerGridAdapter);
        StickerListAdapter.selectedPosition = categoryId;
        selectedTab = categoryId;
        stickerListAdapter.notifyDataSetChanged();

    }

    /**
     * The adapters' static positions go back to 0 whenever the screen is left; onResume restores
     * this screen's tab from selectedTab.
     */
    @Override
    public void onPause() {
        super.onPause();
        StickerListAdapter.selectedPosition = 0;
        StickerGridAdapter.selectedPosition = 0;
    }

    @Override
    public void onItemLongClickOrSelected(int itemId) {

    }

    @Override
    public void onItemDragEnd(int itemId) {

    }

    @Override
    public void onItemSwiped(int itemId) {

    }

    @Override
    public void onItemLongClick(int pos) {

    }

    /**
     * With any of the three panels open, back only returns to the footer; the exit question
     * appears only when all three are hidden.
     */
    @Override
    public void onBackPressed() {
        if (stickerPanel.getVisibility() == View.VISIBLE
                || stickerLayout.getVisibility() == View.VISIBLE
                || frameEditingPanel.getVisibility() == View.VISIBLE) {
            showPanel(null);
            return;
        }

        // The exit confirmation is built with AlertDialog.Builder. A
        // BadTokenException, thrown when the window is already gone, is ignored.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are You Sure ?");
        builder.setMessage("Do You Wanna EXIT Without Saving Your Editing ?");
        builder.setPositiveButton("Yes", new ExitConfirmListener(this, 0));
        builder.setNegativeButton("No", new ExitCancelListener(this));
        try {
            builder.show();
        } catch (WindowManager.BadTokenException e) {

        }
    }

    /**
     * Parses the sticker catalogue only when the static list is null or empty, so later calls
     * reuse it, then sets up both recyclers and the two seek bar listeners. stickers.json holds
     * data.main, an object whose entries each give name, foldername, jsonlink and icon; jsonlink
     * names a file under stickers/ that holds a JSON array of file names.
     */
    public final void loadStickers() {
        if (ZC_ProPhotoEditing.stickers == null || ZC_ProPhotoEditing.stickers.size() <= 0) {
            ZC_ProPhotoEditing.stickers = new ArrayList<>();
            String jsonStr = AssetReader.readAsset(this, "stickers.json");
            boolean hasError = false;
            try {

                JSONObject categories = new JSONObject(jsonStr).getJSONObject("data").getJSONObject("main");
                JSONArray jsonNames = categories.names();
                if (jsonNames != null) {
                    for (int i = 0; i < jsonNames.length(); i++) {

                        String stickerName = categories.getJSONObject(jsonNames.getString(i)).getString("name");
                        String folderName = categories.getJSONObject(jsonNames.getString(i)).getString("foldername");
                        String jsonLink = categories.getJSONObject(jsonNames.getString(i)).getString("jsonlink");
                        String icon = categories.getJSONObject(jsonNames.getString(i)).getString("icon");

                        ArrayList<String> stickerItems = new ArrayList<>();
                        try {
                            JSONArray fileNames = new JSONArray(AssetReader.readAsset(this, "stickers/" + jsonLink ));
                            int id = 0;
                            while (id < fileNames.length()) {
                                // Each file becomes a path relative to the assets root: folder "f"
                                // and file "a.png" give "stickers/f/a.png"; the icon path is built
                                // the same way.
                                stickerItems.add("stickers/"+ folderName + "/" + fileNames.get(id).toString());
                                id++;
                            }

                            ZC_ProPhotoEditing.stickers.add(new Sticker(stickerName, "stickers/" + folderName + "/" + icon, folderName, jsonLink, stickerItems));
                        } catch (JSONException e) {
                            hasError = true;
                            e.printStackTrace();
                            e.getMessage();
                            break;
                        }
                    }

                } else {
                    // An empty data.main object returns null from names(), which also counts as an
                    // error.
                    hasError = true;
                }
            } catch (JSONException e) {
                hasError = true;
                e.printStackTrace();
            }

            // finish() only asks for the activity to close; the recycler setup below still runs on
            // whatever was parsed.
            if (hasError) {
                Toast.makeText(this, "Error in stickers ", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        // The category list scrolls horizontally and the grid shows three stickers per row,
        // starting with category 0.
        stickerListRecycler.setHasFixedSize(true);
        horizontalLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        stickerListRecycler.setLayoutManager(horizontalLayoutManager);
        stickerListAdapter = new StickerListAdapter(this, ZC_ProPhotoEditing.stickers);
        stickerListRecycler.setAdapter(stickerListAdapter);
        stickerGridRecycler.setHasFixedSize(true);
        stickerGridRecycler.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        stickerGridAdapter = new StickerGridAdapter(this, 0, ZC_ProPhotoEditing.stickers);
        stickerGridRecycler.setAdapter(stickerGridAdapter);
        // The hue bar stores its progress on the selected sticker, and any nonzero value moves
        // that type's picker back to its first colour. When applyStickerColorFilter sets the bar
        // to 0 from another value, the call lands here with progress 0 and leaves the pickers
        // alone.
        this.hueBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    if (ZC_FaceActivity.this.selectedSticker != null && (ZC_FaceActivity.this.selectedSticker instanceof StickerView)) {
                        ((StickerView) ZC_FaceActivity.this.selectedSticker).setHueProg(progress);
                        if (progress != 0) {
                            if (((StickerView) ZC_FaceActivity.this.selectedSticker).getComponentInfo().type.equals("STICKER")) {
                                ZC_FaceActivity.this.colorPicker.setSelectedColor(ZC_FaceActivity.this.primaryColors[0]);
                            } else {
                                ZC_FaceActivity.this.secondaryColorPicker.setSelectedColor(ZC_FaceActivity.this.secondaryColors[0]);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
        // The alpha bar only forwards its progress to the selected sticker; onSelect reads the
        // sticker's stored value back into the bar.
        this.alphaBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    if (ZC_FaceActivity.this.selectedSticker != null && (ZC_FaceActivity.this.selectedSticker instanceof StickerView)) {
                        ((StickerView) ZC_FaceActivity.this.selectedSticker).setAlphaProg(progress);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
    }

    /**
     * Exactly one panel, or the footer when v is null, is visible after this call. The footer
     * animates in only when it was hidden, so repeated calls don't replay the animation.
     */
    public final void showPanel(View v) {
        this.stickerPanel.setVisibility(View.GONE);
        this.stickerLayout.setVisibility(View.GONE);
        frameEditingPanel.setVisibility(View.GONE);
        if (v == null) {
            if (this.mainFooter.getVisibility() != View.VISIBLE) {
                this.mainFooter.setVisibility(View.VISIBLE);
                this.mainFooter.startAnimation(this.slideUpAnimation);

            }

        } else {
            v.setVisibility(View.VISIBLE);
            v.startAnimation(this.slideUpAnimation);
            // The footer becomes INVISIBLE rather than GONE, so it keeps its space and the layout
            // around it does not shift while a panel is open.
            this.mainFooter.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Both colour arrays must hold at least one entry, since entry 0 is selected right after
     * loading. Entries that are not colours read as 0, and each TypedArray is recycled before the
     * next is obtained. The frame picker reuses the secondary colours but gets its own listener
     * type.
     */
    public final void setupColorPickers() {
        TypedArray t = getApplication().getResources().obtainTypedArray(R.array.rainbow);
        primaryColors = new int[t.length()];
        for (int i = 0; i < primaryColors.length; i++) {
            this.primaryColors[i] = t.getColor(i, 0);
        }
        t.recycle();
        t = getApplication().getResources().obtainTypedArray(R.array.rainbow2);
        this.secondaryColors = new int[t.length()];
        for (int i = 0; i < secondaryColors.length; i++) {
            this.secondaryColors[i] = t.getColor(i, 0);
        }
        t.recycle();
        this.colorPicker.setColors(this.primaryColors);
        this.colorPicker.setSelectedColor(this.primaryColors[0]);
        this.colorPicker.setOnColorChangedListener(new ColorChangeListener(this));
        this.secondaryColorPicker.setColors(this.secondaryColors);
        this.secondaryColorPicker.setSelectedColor(this.secondaryColors[0]);
        this.secondaryColorPicker.setOnColorChangedListener(new ColorChangeListener(this));
        this.frameColorPicker.setColors(this.secondaryColors);
        this.frameColorPicker.setSelectedColor(this.secondaryColors[0]);
        this.frameColorPicker.setOnColorChangedListener(new FrameColorChangeListener(this));
    }

    /**
     * Scales by the system display density and truncates toward zero: 140 dp at density 2.625 is
     * 367.5, giving 367 px.
     */
    public int dpToPx(Context context, int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Only the border is hidden; selectedSticker still points at the same view, so the bars keep
     * acting on it.
     */
    public void clearStickerBorder() {
        if (this.selectedSticker != null && (this.selectedSticker instanceof StickerView)) {
            ((StickerView) this.selectedSticker).setBorderVisibility(false);
        }
    }

    /**
     * Setting a colour first zeroes the hue, both on the sticker and on hueBar, so that the bar
     * matches the sticker; the clear button passes 0.
     */
    public final void applyStickerColorFilter(int color) {
        try {
            if (this.selectedSticker != null && (this.selectedSticker instanceof StickerView)) {
                ((StickerView) this.selectedSticker).setHueProg(0);
                this.hueBar.setProgress(0);
                ((StickerView) this.selectedSticker).setStickerColorFilter(color);
            }

        } catch (Exception exception) {

        }
    }

    /**
     * Saves in three steps: onPreExecute blocks touches and captures mainFrame on the main thread,
     * and doInBackground writes the PNG. onPostExecute then releases the bitmap, unblocks the
     * window, and opens ZC_SaveActivity or shows a toast. failed starts true and becomes false
     * only after the file is written and announced; the Boolean passed to onPostExecute is that
     * same value.
     */
    @SuppressLint("StaticFieldLeak")
    public class SaveImageTask extends AsyncTask<String, String, Boolean> {
        public boolean failed = true;
        public Bitmap bitmap;

        @Override

        public void onPreExecute() {
            ZC_FaceActivity.this.clearStickerBorder();
            ZC_FaceActivity.this.showPanel(null);
            ZC_FaceActivity.this.progressLayout.setVisibility(View.VISIBLE);
            // FLAG_NOT_TOUCHABLE blocks touches while saving and is cleared in
            // onPostExecute.
            ZC_FaceActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // The picture is drawn here on the main thread; a failed capture is a failed save.
            try {
                this.bitmap = ZC_ProPhotoEditing.captureView(ZC_FaceActivity.this.mainFrame);
            } catch (Exception | OutOfMemoryError ignored) {
            }
        }

        @Override
        public void onProgressUpdate(String... values) {
        }

        @Override
        public Boolean doInBackground(String... params) {
            // Without a capture nothing touches the disk and the task reports failure.
            if (this.bitmap == null) return this.failed;
            try {
                try {
                    // Images are written where My Creations lists them, with a millisecond
                    // timestamp in the name so saves don't overwrite each other.
                    File externalFilesDir = AssetReader.getCollectionFolder(ZC_FaceActivity.this);
                    // mkdirs is tried only when the folder is missing; if the folder cannot be
                    // created, the save fails.
                    if (externalFilesDir.exists() || externalFilesDir.mkdirs()) {
                        String imgName = "Baby_" + System.currentTimeMillis() + ".png";
                        // The full path is published in AppState.imagePath before the write
                        // starts.
                        AppState.imagePath = externalFilesDir.getPath() + File.separator + imgName;
                        File file = new File(AppState.imagePath);
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        // try-with-resources closes the stream on success and on error; an
                        // exception here falls to the catch below and marks the save failed. PNG
                        // is lossless, so the quality of 100 has no effect.
                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.flush();
                        }
                        // The file is announced to the media scanner and, before Android Q (which
                        // refuses a _data path), also inserted into MediaStore so that galleries list it.
                        ZC_FaceActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        File saveFile = new File(AppState.imagePath);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ZC_FaceActivity.insertImageIntoGallery(ZC_FaceActivity.this, saveFile);
                        this.failed = false;
                    } else {
                        this.failed = true;
                    }
                } catch (Exception | OutOfMemoryError e) {
                    this.failed = true;
                }
            } catch (Throwable th) {
                th.printStackTrace();
                this.failed = true;
            }
            return this.failed;
        }

        @Override
        public void onPostExecute(Boolean failed) {
            // The capture is dropped whether or not the save worked.
            this.bitmap = null;
            System.gc();
            ZC_FaceActivity.this.progressLayout.setVisibility(View.GONE);
            // Touch input comes back on both outcomes.
            ZC_FaceActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (!this.failed) {
                ZC_FaceActivity.this.startActivity(new Intent(ZC_FaceActivity.this, ZC_SaveActivity.class));
            } else {
                Toast.makeText(ZC_FaceActivity.this, "Fail To Save Image!!", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Called from doInBackground, so it runs on the worker thread; the content URI returned by
     * insert is not kept.
     */
    public static void insertImageIntoGallery(ZC_FaceActivity context, File file) {
        ContentValues values = new ContentValues();
        // Registers the file by absolute path under the _data column as a PNG.
        values.put("_data", file.getAbsolutePath());
        values.put("mime_type", "image/png");
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

}
