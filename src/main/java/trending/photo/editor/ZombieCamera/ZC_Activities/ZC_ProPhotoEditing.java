/*
 * Runs the photo editing screen. It takes the picture handed over in AppState.tempBitmap and
 * previews beauty presets, lookup filters, tone adjustments and light leaks as one
 * GPUImageFilterGroup, which applyEffects rebuilds from fields. Sticker and text views are laid
 * over the picture. Each edit panel keeps a working value and a committed copy: Done copies
 * working to saved, and Close or Back copies saved back and rebuilds the chain. Filter, light-leak
 * and sticker catalogues are parsed from asset JSON into static lists. Saving renders the chain,
 * captures the frame on the main thread, writes a PNG from an AsyncTask and then opens the save
 * screen, possibly after an interstitial.
 */
package trending.photo.editor.ZombieCamera.ZC_Activities;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AdThenStartRunnable;
import app.callbacks.AlphaSeekBarListener;
import app.callbacks.ChoiceDialogClickListener;
import app.callbacks.CloseDialogClickListener;
import app.callbacks.EffectSelectionListener;
import app.callbacks.HueSeekBarListener;
import app.callbacks.InterstitialLoadCallback;
import app.callbacks.PhotoSelectionListener;
import app.config.AppConfig;
import app.state.AppState;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import image.tools.helper.util.AssetReader;

import photo.editor.app.core.adapters.FilterAdapter;
import photo.editor.app.core.adapters.LightLeakAdapter;
import photo.editor.app.core.adapters.StickerGridAdapter;
import photo.editor.app.core.adapters.StickerListAdapter;
import photo.editor.app.core.callbacks.StickerCategoryListener;
import photo.editor.app.core.views.sticker.component.StickerInfo;
import photo.editor.app.core.views.sticker.component.StickerView;
import e.a.a.a.rate.model.FilterItem;
import e.a.a.a.rate.model.LightLeakItem;
import e.a.a.a.rate.model.Sticker;
import e.a.a.a.rate.model.TextInfo;
import app.sticker.text.TextStickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import trending.photo.editor.ZombieCamera.R;
import trending.photo.editor.ZombieCamera.ZC_BestStickerArt.TextStickerview.TextActivity;
import trending.photo.editor.ZombieCamera.ZC_MyImageView.CustomImageView;

import uz.shift.colorpicker.LineColorPicker;

/**
 * Activity that takes clicks for all edit controls through onClick and the strip callbacks of
 * StickerCategoryListener. onItemDragEnd handles a filter choice, because it loads from filters.
 * onItemLongClick handles a light-leak choice, and onCategorySelected and onStickerSelected drive
 * the sticker browser. Picked images, crops, text edits and purchases return through
 * onActivityResult, keyed by request code.
 */
public class ZC_ProPhotoEditing extends AppCompatActivity implements
        View.OnClickListener,
        StickerCategoryListener {
    // Static Filter & Light Leaks & Stickers
    public static ArrayList<Sticker> stickers = new ArrayList<>();
    /**
     * The three catalogues are static, so they outlive the activity and every instance shares
     * them. setupAdapters parses the asset JSON only while a list is null or empty. loadFilter and
     * loadLightLeak treat position 0 as no effect, whatever that list item holds.
     */
    public static ArrayList<FilterItem> filters = new ArrayList<>();
    public static ArrayList<LightLeakItem> lightLeaks = new ArrayList<>();
    // Globals
    public int thumbSize;
    public ImageView clearColorFilterButton, rotateLeaksButton, closeTextEditingButton,
            blenderTypeButton, closeFilterButton, clearTextColorButton,
            doneFilterButton, closeAdjustButton, flipHorizontalButton,
            flipVerticalButton, doneAdjustButton, closeLightLeaksButton,
            doneLightLeaksButton, addMoreStickersButton, backButton,
            cropOption, closeBeautifyButton, doneBeautifyButton,
            closeStickerAdjustButton, closeStickerButton, contrastIcon,
            exposureIcon, highlightIcon,
            closeEffectInfoButton, shadowIcon, sharpenIcon, temperatureIcon,
            vignetteIcon, backImageView;
    public TextView filterInfoValue, lightFxInfoValue, adjustTitleText,
            exposureInfoValue, contrastInfoValue,
            sharpnessInfoValue, temperatureInfoValue, effectInfoButton,
            highlightInfoValue, shadowInfoValue, vignetteInfoValue,
            beautyResetButton, filterResetButton, lightFxResetButton,
            exposureResetButton, contrastResetButton,
            sharpnessResetButton, temperatureResetButton, highlightResetButton,
            shadowResetButton, vignetteResetButton, contrastText, exposureText, highlightText,
            shadowText, sharpenText, temperatureText, vignetteText,
            flipRealPicButton, stickersCountText, titleText, dialogTextView,
            beautyInfoValue, sliderText,
            textEditorText, textBgEditorText, saveImageButton;
    public LinearLayout noneOption, foodOption, landscapeOption, portraitOption, autoOption, adjustOption,
            lightFxOption, stickerOption, textOption, filterOption, beautifyOption,
            changeImageOption, addImageOption, beautyInfoLayout, mMainfooterLinearLayout,
            mMainheaderLinearLayout, editInfoLayout, progressBarLayout, unlockToUseLayout,
            adjustLayout, hueLayout, filterLayout,
            lightFxLayout, stickerLayout, textLayout, beautifyLayout,
            contrastChangeButton, exposureChangeButton, highlightChangeButton, adjustShadowButton,
            adjustSharpenButton, adjustTemperatureButton, adjustVignetteButton;
    public RelativeLayout sliderLayout, stickerEditLayout, stickerContainer, textEditingLayout;
    public FrameLayout mainFrameLayout, stickerViewFrame;
    public CustomImageView mainCustomImageView;
    public RecyclerView stickerRecyclerView, filterRecyclerView, leaksRecyclerView,
            stickerListRecyclerView;
    public SeekBar sliderSeekBar, stickerHueBar, stickerAlphaBar,
            textAlphaBar, filterSeekBar;
    public LineColorPicker stickerColorPicker, stickerColorPicker2, textColorPicker;
    /**
     * Layout managers of the three horizontal strips. applyEffects and onCategorySelected ask them
     * for first and last visible positions to decide where to scroll.
     */
    public LinearLayoutManager stickerListLayoutManager, lightLeaksLayoutManager,
            filterLayoutManager;
    public LightLeakAdapter lightLeakAdapter;
    public FilterAdapter filterAdapter;
    public StickerGridAdapter stickerGridAdapter;
    public StickerListAdapter stickerListAdapter;
    /**
     * A single smooth scroller reused by all strips. Each caller changes its target position
     * before calling startSmoothScroll.
     */
    public RecyclerView.SmoothScroller scroller;
    /**
     * originalBitmap is the picture being edited, possibly downscaled by loadImage.
     * lightLeakBitmap and beautyBitmap are the second inputs of the blend and lookup stages.
     * savedBitmap carries the captured frame from SaveImageTask.onPreExecute to doInBackground and
     * is dropped in onPostExecute.
     */
    public Bitmap originalBitmap, lightLeakBitmap,
            beautyBitmap, savedBitmap;
    /**
     * Lookup image for the selected filter. It is null while filterIndex is 0 or after a failed
     * decode, and applyEffects then leaves the lookup stage out.
     */
    public Bitmap filterBitmap = null;
    public ProgressBar progressBar;
    /**
     * Facebook interstitial, created and loaded by loadFacebookInterstitial. openNextScreen counts
     * it only once isAdLoaded() returns true.
     */
    public InterstitialAd interstitialAd;
    /**
     * openNextScreen treats any non-null googleInterstitial as ready to show.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitial;
    /**
     * Screen size in pixels, read at the start of setupAdapters. loadImage uses the width for
     * downscaling and setupSlider uses it to lay out ticks, so setupAdapters has to run before
     * setupSlider.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Horizontal screen centre and pixel gap between slider ticks. setupSlider sets both, and
     * updateSliderValue uses them to place the value label.
     */
    public int sliderCenter;
    public int tickSpacing;
    /**
     * Tone value the shared slider edits: 1 exposure, 2 contrast, 3 sharpness, 4 highlight, 5
     * shadow, 6 temperature, 7 vignette. While it is still 0, slider moves store nothing.
     */
    public int adjustMode = 0;
    /**
     * Working slider positions of the adjust panel. Exposure and temperature rest at 6, the slider
     * centre, which is displayed as 0, and the others rest at 0. applyEffects adds a stage only
     * when a value differs from its resting value.
     */
    public int contrastValue = 0;
    public int exposureValue = 6;
    public int highlightValue = 0;
    public int shadowValue = 0;
    public int sharpnessValue = 0;
    public int temperatureValue = 6;
    public int vignetteValue = 0;
    /**
     * Committed adjust values. doneadjust copies working into saved, and closeadjust and Back copy
     * saved into working before rebuilding the chain.
     */
    public int savedContrastValue = 0;
    public int savedExposureValue = 6;
    public int savedHighlightValue = 0;
    public int savedShadowValue = 0;
    public int savedSharpnessValue = 0;
    public int savedTemperatureValue = 6;
    public int savedVignetteValue = 0;
    /**
     * Selected position in filters, 0 meaning no filter. savedFilterIndex is the committed choice
     * that close and Back restore.
     */
    public int filterIndex = 0;
    public int savedFilterIndex = 0;
    /**
     * Beauty preset: 0 none, 1 auto, 2 food, 3 landscape, 4 portrait, matching the cases in
     * loadBeautyPreset.
     */
    public int beautyIndex = 0;
    public int savedBeautyIndex = 0;
    /**
     * Selected position in lightLeaks, 0 meaning none. The saved copy is restored on close or Back
     * together with rotation and blend mode.
     */
    public int lightLeakIndex = 0;
    public int savedLightLeakIndex = 0;
    public int lightLeakRotation = 1; // 1= 0 degree , 2= 90 degree , 3= 180 degree , 4=270 degree
    public int savedLightLeakRotation = 1;
    /**
     * Palettes for the first and second sticker colour pickers and for the text picker, filled by
     * loadRainbowColors from the rainbow, rainbow2 and rainbow3 arrays.
     */
    public int[] rainbowColors, rainbowColors2, rainbowColors3;
    /**
     * Strength of the filter lookup. The intensity bar sets it to progress / 10, so progress 7
     * gives 0.7. A new filter choice resets it to 1.0 with progress 10.
     */
    public float filterIntensity = 1.0f;
    public float savedFilterIntensity = 1.0f;
    /**
     * Flip flags passed with the rotation to the light-leak blend stage. Close, Back and the info
     * reset restore rotation and blend mode but leave these flags as they are.
     */
    public boolean flipHorizontal = false;
    public boolean flipVertical = false;
    public int lightLeakBlendMode = 0; // Index value for choosing that which blending mode needs to be applied
    public int savedLightLeakBlendMode = 0;
    /**
     * True while a filter or light-leak change is being applied, and for the first second after
     * findViews. onItemDragEnd, onItemLongClick and the intensity bar ignore input while it is
     * set, and applyEffects clears it.
     */
    public boolean busy = false;
    /**
     * When true, the next applyEffects skips scrolling the filter and light-leak strips. Blend,
     * rotate, flip and intensity changes set it because they keep the same item selected, and
     * applyEffects clears it.
     */
    public boolean needsRefresh = false;
    /**
     * Set once the light-fx panel opens while online, with no active VPN and exactly 45 light
     * leaks loaded. After that the check in onClick is skipped.
     */
    public boolean lightFxUnlockChecked;
    /**
     * When true, the next text result from TextActivity replaces the TextInfo of the last child of
     * stickerViewFrame instead of adding a new text view.
     */
    public boolean textEditPending = false;
    /**
     * Whether the text colour picker and alpha bar act on the text itself (true) or on its
     * background (false). switchTextTarget sets it.
     */
    public boolean textEditingMode = true;
    /**
     * Loaded in onCreate before the first showPanel call, because showPanel animates with it.
     */
    public Animation slideUpAnimation;
    /**
     * Current sticker and text selections, or null. hideBorders only turns their borders off and
     * keeps the references, so colour, hue and alpha controls still act on them afterwards.
     */
    public View selectedStickerView;
    public View selectedTextView;


    /**
     * Android Q and later insert a MediaStore row under Pictures and write through its URI. Older
     * versions write straight into the public Pictures directory. The bitmap is compressed as PNG,
     * as its name and MIME type say, in both cases. It returns false on every path that
     * completes; failures surface only as exceptions.
     */
    public static boolean saveBitmapToGallery(ZC_ProPhotoEditing photoEditor, Bitmap bitmap,
                                              String fileName) throws IOException {
        OutputStream outputStream;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = photoEditor.getContentResolver();

            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + "customFolderName");
            // insert creates the MediaStore row and returns its content URI. The PNG bytes are
            // then written through that URI.
            Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                // AppState.imagePath gets a file path resolved from the new URI. If resolving
                // throws, the previous value stays.
                AppState.imagePath = AssetReader.getPathFromUri(imageUri, photoEditor);
            } catch (Exception ignored) {
            }
            outputStream = contentResolver.openOutputStream(imageUri);
        } else {
            String imagesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString();
            File image = new File(imagesDir, fileName);
            outputStream = new FileOutputStream(image);
        }
        // try-with-resources closes the stream on both branches, including when compress throws.
        try (OutputStream out = outputStream) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return false;
    }

    /**
     * Registers a PNG that is already written by inserting a MediaStore row whose DATA column
     * holds the file's absolute path. The pre-Q branch of SaveImageTask uses it after writing the
     * file.
     */
    public static void scanImageFile(ZC_ProPhotoEditing photoEditor, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        photoEditor.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        );
    }

    /**
     * A non-premium user with a ready Google ad, or with a loaded Facebook ad, sees the "showing
     * ads" overlay. Navigation is then handed to AdThenStartRunnable after 500 ms. A null
     * nextScreen means "close this screen" instead of starting another.
     */
    public static void openNextScreen(ZC_ProPhotoEditing photoEditor, Class<?> nextScreen) {
        // Show an interstitial first when one is ready and the user is not premium
        if (((photoEditor.googleInterstitial != null) && !AppConfig.adsRemoved)
                || ((photoEditor.interstitialAd != null)
                && photoEditor.interstitialAd.isAdLoaded() && !AppConfig.adsRemoved)) {
            // The overlay stays visible until onResume hides progressBarLayout once this screen is
            // back in front.
            photoEditor.progressBarLayout.setVisibility(View.VISIBLE);
            photoEditor.dialogTextView
                    .setText(photoEditor.getResources()
                            .getString(R.string.showinngads));
            new Handler().postDelayed(
                    new AdThenStartRunnable(photoEditor, nextScreen), 500);
        } else {
            if (nextScreen == null) {
                photoEditor.finish();
            } else {
                photoEditor.startActivity(
                        new Intent(photoEditor, nextScreen));
            }
        }
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap the size of its layout params. Those params must
     * hold positive pixel sizes, which updateOverlayLayout gives mainFrameLayout after the image
     * view is laid out. MATCH_PARENT and WRAP_CONTENT are negative constants that createBitmap
     * rejects.
     */
    public static Bitmap captureView(View view) {
        Bitmap screenshot = Bitmap.createBitmap(view.getLayoutParams().width,
                view.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        // Lays the view out again at its current bounds, so draw() renders it with its present
        // geometry.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return screenshot;
    }

    /**
     * Wires the compare button, loads the picture through loadImage and builds the filter,
     * light-leak and sticker strips with their adapters. Catalogues are parsed only when their
     * static list is empty. An unreadable sticker catalogue closes the screen. Filter or
     * light-leak JSON errors are swallowed and keep whatever items were added before the error.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupAdapters() {
        // Getting Screen Width And Height
        screenWidth = AssetReader.getScreenWidth(this);
        screenHeight = AssetReader.getScreenHeight(this);
        // loadImage needs screenWidth, read just above, to decide whether to downscale.
        loadImage();
        // Press-and-hold compare. On touch-down the edited image turns fully transparent and the
        // sticker layer hides, uncovering backImageView with the unedited picture. Release
        // restores both and turns off selection borders.
        flipRealPicButton.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                mainCustomImageView.setAlpha(1);
                stickerViewFrame.setVisibility(View.VISIBLE);
                hideBorders();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                mainCustomImageView.setAlpha(0);
                stickerViewFrame.setVisibility(View.INVISIBLE);
            }
            // Returning true consumes the gesture, so the view keeps receiving events up to
            // ACTION_UP.
            return true;
        });
        //Load Filters
        if (filters == null || filters.size() <= 0) {
            filters = new ArrayList<>();
            String json = AssetReader.readAsset(this, "filterjson.json");
            JSONObject object;
            try {
                // Expected shape: data, then groups, then item objects with name, filterlink,
                // thumblink and id. Groups and items are visited in the order names() reports.
                object = new JSONObject(json);
                JSONObject header = object.getJSONObject("data");
                // get the keys of the data
                JSONArray keys = header.names();
                if (keys != null)
                    for (int i = 0; i < keys.length(); i++) {
                        JSONObject filter = header.getJSONObject(keys.getString(i));
                        JSONArray filterKeys = filter.names();
                        // A group without keys ends the whole parse, not only that group.
                        if (filterKeys == null) {
                            break;
                        }
                        // The loop stops at length() − 1, so the last key names() reports in each
                        // group is not read. With 5 keys, j runs from 0 to 3.
                        for (int j = 0; j < filterKeys.length() - 1; j++) {
                            String name = filter.getJSONObject(filterKeys.getString(j)).getString("name");
                            String filterLink = filter.getJSONObject(filterKeys.getString(j)).getString("filterlink");
                            String filterThumb = filter.getJSONObject(filterKeys.getString(j)).getString("thumblink");
                            String filterId = filter.getJSONObject(filterKeys.getString(j)).getString("id");

                            filters.add(new FilterItem(name, filterLink, filterThumb, filterId));
                        }
                    }
            } catch (JSONException ignored) {
            }

        }
        // Filter Adapter
        filterRecyclerView.setHasFixedSize(true);
        filterLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        filterRecyclerView.setLayoutManager(filterLayoutManager);
        filterAdapter = new FilterAdapter(this, filters);
        filterRecyclerView.setAdapter(filterAdapter);
        // At 480 dpi the scroller spends 300 / 480 = 0.625 ms per pixel, so a 1000 px scroll takes
        // about 625 ms.
        scroller = new LinearSmoothScroller(this) {
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 300 / (float) displayMetrics.densityDpi;
            }
        };
        //Load Light Leaks
        if (lightLeaks == null || lightLeaks.size() <= 0) {
            lightLeaks = new ArrayList<>();
            String json = AssetReader.readAsset(this, "lightleak.json");
            JSONObject object;
            try {
                object = new JSONObject(json);
                JSONObject header = object.getJSONObject("data");
                // Get The Keys Of The Data
                JSONArray keys = header.names();
                if (keys != null)
                    for (int i = 0; i < keys.length(); i++) {
                        JSONObject effect = header.getJSONObject(keys.getString(i));
                        // Get the subkey list
                        JSONArray subKeys = effect.names();
                        if (subKeys == null) {
                            break;
                        }
                        for (int j = 0; j < subKeys.length() - 1; j++) {
                            String name = effect.getJSONObject(subKeys.getString(j)).getString("name");
                            String effectLink = effect.getJSONObject(subKeys.getString(j)).getString("effectlink");
                            String effectThumb = effect.getJSONObject(subKeys.getString(j)).getString("thumblink");
                            // blendertype is read with getInt. A missing or non-numeric value
                            // throws JSONException, which ends the light-leak parse with the items
                            // added so far.
                            int blendType = effect.getJSONObject(subKeys.getString(j)).getInt("blendertype");
                            String effectId = effect.getJSONObject(subKeys.getString(j)).getString("id");
                            lightLeaks.add(new LightLeakItem(name, effectLink, effectThumb, blendType, effectId));
                        }
                    }
            } catch (JSONException ignored) {
            }

        }
        // Lights Leaks Adapter
        leaksRecyclerView.setHasFixedSize(true);
        lightLeaksLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        leaksRecyclerView.setLayoutManager(lightLeaksLayoutManager);
        lightLeakAdapter = new LightLeakAdapter(this, ZC_ProPhotoEditing.lightLeaks);
        leaksRecyclerView.setAdapter(lightLeakAdapter);
        // Replaces the scroller built above with an identical one. This instance then serves the
        // filter, light-leak and sticker-category strips.
        scroller = new LinearSmoothScroller(this) {
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 300 / (float) displayMetrics.densityDpi;
            }
        };
        //Load Stickers
        if (stickers == null || stickers.size() <= 0) {
            stickers = new ArrayList<>();
            boolean didLoadFromAssets = true;
            String json = AssetReader.readAsset(this, "stickers.json");
            JSONObject object;
            try {
                object = new JSONObject(json);
                // The sticker catalogue lives under data.main. Each entry names a category, its
                // asset folder, an icon file and a JSON list of file names.
                JSONObject header = object.getJSONObject("data").getJSONObject("main");
                // get the keys of the data
                JSONArray keys = header.names();
                if (keys != null) {
                    for (int i = 0; i < keys.length(); i++) {
                        String name = header.getJSONObject(keys.getString(i)).getString("name");
                        String folderName = header.getJSONObject(keys.getString(i)).getString("foldername");
                        String jsonLink = header.getJSONObject(keys.getString(i)).getString("jsonlink");
                        String icon = header.getJSONObject(keys.getString(i)).getString("icon");
                        ArrayList<String> paths = new ArrayList<>();
                        // The per-category file is a bare JSON array of image file names. Each
                        // name becomes the asset path stickers/folder/file.
                        String stickerJson = AssetReader.readAsset(this, "stickers/" + jsonLink);
                        JSONArray stickerImages = new JSONArray(stickerJson);
                        for (int j = 0; j < stickerImages.length(); j++) {
                            paths.add("stickers/" + folderName + "/" + stickerImages.get(j).toString());
                        }
                        stickers.add(new Sticker(name, "stickers/" + folderName + "/" + icon, folderName, jsonLink, paths));
                    }
                } else {
                    // An empty main object counts as a failure, as does any JSONException below.
                    didLoadFromAssets = false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                didLoadFromAssets = false;
            }
            // The list stays empty after this failure, so the next editor that opens parses the
            // catalogue again.
            if (!didLoadFromAssets) {
                Toast.makeText(this, "Error in stickers ", Toast.LENGTH_SHORT).show();
                finish();
            }

        }
        // Sticker Adapters
        stickerListRecyclerView.setHasFixedSize(true);
        stickerListLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        stickerListRecyclerView.setLayoutManager(stickerListLayoutManager);
        stickerListAdapter = new StickerListAdapter(this, stickers);
        stickerListRecyclerView.setAdapter(stickerListAdapter);
        stickerRecyclerView.setHasFixedSize(true);
        // Stickers of one category are shown three per row.
        stickerRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        // The grid starts on category 0. onCategorySelected swaps in a new adapter for another
        // category.
        stickerGridAdapter = new StickerGridAdapter(this, 0, stickers);
        stickerRecyclerView.setAdapter(stickerGridAdapter);
        // Hue bar Listener
        stickerHueBar.setOnSeekBarChangeListener(new HueSeekBarListener(this));
        // Sticker Alpha Bar Listener
        stickerAlphaBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
    }

    /**
     * Rebuilds the whole preview filter from the current fields and hands it to
     * mainCustomImageView. Stages are added in a fixed order: beauty lookup, filter lookup,
     * exposure, contrast, sharpen, highlight and shadow, white balance, vignette, then light-leak
     * blend. Each stage in the group works on the previous stage's output. The method also scrolls
     * the open strip toward the selection, then clears busy and needsRefresh and hides the
     * progress bar.
     */
    public final void applyEffects() {
        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
        boolean changesMade = false;
        // The beauty preset is a lookup table at full strength. Index 0, or a bitmap that failed
        // to load, leaves the stage out.
        if (beautyIndex != 0 && beautyBitmap != null) {
            GPUImageTwoInputFilter filter = new GPUImageLookupFilter();
            filter.setBitmap(beautyBitmap);
            filterGroup.addFilter(filter);
            changesMade = true;
        }
        // The filter lookup is mixed with its input by filterIntensity. A nonzero index whose
        // bitmap did not decode is skipped without a message.
        if (filterIndex != 0 && filterBitmap != null) {
            GPUImageLookupFilter overlayFilter = new GPUImageLookupFilter();
            overlayFilter.setBitmap(filterBitmap);
            overlayFilter.setIntensity(filterIntensity);
            filterGroup.addFilter(overlayFilter);
            changesMade = true;
            // Strip scrolling happens only while the filter panel is open and the change came from
            // picking an item, not from a needsRefresh source such as the intensity bar.
            if (!needsRefresh && filterLayout.getVisibility() == View.VISIBLE) {
                try {
                    // When the selection sits at or next to the left edge, the target is one or
                    // two places before it, never below 0. With first visible 5, filterIndex 5
                    // targets 4, and filterIndex 6 also targets 4.
                    if (filterLayoutManager.findFirstVisibleItemPosition() == filterIndex) {
                        if (filterIndex == 0) {
                            scroller.setTargetPosition(0);
                        } else if (filterIndex == 1) {
                            scroller.setTargetPosition(0);
                        } else {
                            scroller.setTargetPosition(filterIndex - 1);
                        }

                    } else if (filterLayoutManager.findFirstVisibleItemPosition() + 1 == filterIndex) {
                        if (filterIndex == 0) {
                            scroller.setTargetPosition(0);
                        } else if (filterIndex == 1) {
                            scroller.setTargetPosition(0);
                        } else if (filterIndex == 2) {
                            scroller.setTargetPosition(filterIndex - 1);
                        } else {
                            scroller.setTargetPosition(filterIndex - 2);
                        }

                    } else if (filterLayoutManager.findFirstCompletelyVisibleItemPosition() == filterIndex) {
                        if (filterIndex == 0) {
                            scroller.setTargetPosition(0);
                        } else if (filterIndex == 1) {
                            scroller.setTargetPosition(0);
                        } else {
                            scroller.setTargetPosition(filterIndex - 1);
                        }

                    } else if (filterLayoutManager.findFirstCompletelyVisibleItemPosition() + 1 == filterIndex) {
                        if (filterIndex == 0) {
                            scroller.setTargetPosition(0);
                        } else if (filterIndex == 1) {
                            scroller.setTargetPosition(0);
                        } else if (filterIndex == 2) {
                            scroller.setTargetPosition(filterIndex - 1);
                        } else {
                            scroller.setTargetPosition(filterIndex - 2);
                        }

                    } else if (filterLayoutManager.findLastVisibleItemPosition() + 1 == filterIndex) {
                        // At the right edge the target moves one or two places past the selection.
                        // With last visible 12 and filterIndex 13 the target is 14, so the item
                        // after it also comes into view.
                        scroller.setTargetPosition(filterIndex + 1);

                    } else if (filterLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == filterIndex) {
                        scroller.setTargetPosition(filterIndex + 2);

                    } else if (filterLayoutManager.findLastVisibleItemPosition() == filterIndex) {
                        scroller.setTargetPosition(filterIndex + 1);

                    } else if (filterLayoutManager.findLastCompletelyVisibleItemPosition() == filterIndex) {
                        scroller.setTargetPosition(filterIndex + 1);

                    }
                    try {
                        // startSmoothScroll uses whatever target was last set on the shared
                        // scroller. When no case above matched, that is the target from an earlier
                        // call.
                        filterLayoutManager.startSmoothScroll(scroller);
                    } catch (Exception ignored) {
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // The slider position is mapped to 1 − (value − 6) × 0.1, so raising the slider lowers the
        // exposure passed. Value 8 gives 1.2, then 2 − 1.2 = 0.8. Value 4 gives 0.8, then 1.2.
        if (exposureValue != 6) {
            float exposure =
                    1 + (exposureValue - 6) * 0.1f;
            exposure = 2 - exposure;
            GPUImageExposureFilter exposureFilter =
                    new GPUImageExposureFilter();
            exposureFilter.setExposure(exposure);
            filterGroup.addFilter(exposureFilter);
            changesMade = true;
        }
        // Contrast factor is 1 + value × 0.1, so 5 gives 1.5.
        if (contrastValue != 0) {
            float contrast =
                    1 + contrastValue * 0.1f;
            GPUImageContrastFilter contrastFilter =
                    new GPUImageContrastFilter();
            contrastFilter.setContrast(contrast);
            filterGroup.addFilter(contrastFilter);
            changesMade = true;
        }
        // Sharpness is value × 0.1, so 3 gives 0.3.
        if (sharpnessValue != 0) {
            float sharpness =
                    sharpnessValue * 0.1f;
            GPUImageSharpenFilter sharpnessEffect =
                    new GPUImageSharpenFilter();
            sharpnessEffect.setSharpness(sharpness);
            filterGroup.addFilter(sharpnessEffect);
            changesMade = true;
        }
        // One combined step covers both sliders. The highlights amount comes from
        // highlightValue (1 − 0.08 per step, so 12 gives 0.04). The shadows amount
        // comes from shadowValue (0.08 per step, so 12 gives 0.96).
        if (highlightValue != 0 || shadowValue != 0) {
            float highlights = 1.0f - highlightValue * 0.08f;
            float shadows = shadowValue * 0.08f;
            GPUImageHighlightShadowFilter shadowHighlightFilter =
                    new GPUImageHighlightShadowFilter();
            shadowHighlightFilter.setHighlights(highlights);
            shadowHighlightFilter.setShadows(shadows);
            filterGroup.addFilter(shadowHighlightFilter);
            changesMade = true;
        }
        if (temperatureValue != 6) {
            // Temperature moves 200 per step below the centre and 400 per step above it, around
            // 5000. Value 3 gives 5000 − 600 = 4400, and value 9 gives 5000 + 1200 = 6200.
            float temperature = (temperatureValue - 6) * (temperatureValue < 6 ? 200 : 400) + 5000.0f;
            GPUImageWhiteBalanceFilter temperatureFilter =
                    new GPUImageWhiteBalanceFilter();
            temperatureFilter.setTemperature(temperature);
            filterGroup.addFilter(temperatureFilter);
            changesMade = true;
        }
        // Black vignette centred on the picture, starting at 0.3. Its end moves inward by 0.01 per
        // step, so value 10 ends at 0.9.
        if (vignetteValue != 0) {
            PointF vignetteCenter = new PointF();
            vignetteCenter.x = 0.5f;
            vignetteCenter.y = 0.5f;
            float[] vignetteColor = {0.0f, 0.0f, 0.0f};
            float vignetteStart = 0.3f;
            float vignetteEnd = 1 - vignetteValue * 0.01f;
            GPUImageVignetteFilter vignetteFilter =
                    new GPUImageVignetteFilter(vignetteCenter, vignetteColor,
                            vignetteStart, vignetteEnd);
            filterGroup.addFilter(vignetteFilter);
            changesMade = true;
        }
        // The light leak is blended over everything above with overlay, screen, add or colour
        // dodge. Rotation and both flip flags are set on the leak texture input of the two-input
        // filter.
        if (lightLeakIndex != 0 && lightLeakBitmap != null) {
            GPUImageTwoInputFilter blendFilter = null;
            if (lightLeakBlendMode == 0) {
                blendFilter = new GPUImageOverlayBlendFilter();
                blendFilter.setBitmap(lightLeakBitmap);
                if (lightLeakRotation == 1) {
                    blendFilter.setRotation(Rotation.NORMAL, flipHorizontal, flipVertical);
                } else if (lightLeakRotation == 2) {
                    blendFilter.setRotation(Rotation.ROTATION_90, flipHorizontal, flipVertical);
                } else if (lightLeakRotation == 3) {
                    blendFilter.setRotation(Rotation.ROTATION_180, flipHorizontal, flipVertical);
                } else if (lightLeakRotation == 4) {
                    blendFilter.setRotation(Rotation.ROTATION_270, flipHorizontal, flipVertical);
                }
            } else if (lightLeakBlendMode == 1) {
                blendFilter = new GPUImageScreenBlendFilter();
                blendFilter.setBitmap(lightLeakBitmap);
                if (lightLeakRotation == 1) {
                    blendFilter.setRotation(Rotation.NORMAL, flipHorizontal, flipVertical);
                } else if (lightLeakRotation == 2) {
                    blendFilter.setRotation(Rotation.ROTATION_90, flipHorizontal, flipVertical);
                } else if (lightLeakRotation == 3) {
                    blendFilter.setRotation(Rotation.ROTATION_180, flipHorizontal, flipVertical);
                } else if (lightLeakRotation == 4) {
                    blendFilter.setRotation(Rotation.ROTATION_270, flipHorizontal, flipVertical);
                }
            } else if (lightLeakBlendMode == 2) {
                blendFilter = new GPUImageAddBlendFilter();
                blendFilter.setBitmap(lightLeakBitmap);
                if (lightLeakRotation == 1) {
                    blendFilter.setRotation(Rotation.NORMAL, flipHorizontal, flipVertical);
                } else if (lightLeakRotation == 2) {
                    blendFilter.setRotation(Rotation.ROTATION_90, flipHorizontal, flipVertical);
                } else if (lightLeakRotation == 3) {
                    blendFilter.setRotation(Rotation.ROTATION_180, flipHorizontal, flipVertical);
                } else if (lightLeakRotation == 4) {
                    blendFilter.setRotation(Rotation.ROTATION_270, flipHorizontal, flipVertical);
                }
            } else if (lightLeakBlendMode == 3) {
                blendFilter = new GPUImageColorDodgeBlendFilter();
                blendFilter.setBitmap(lightLeakBitmap);
                if (lightLeakRotation == 1) {
                    blendFilter.setRotation(Rotation.NORMAL, flipHorizontal, flipVertical);
                } else if (lightLeakRotation == 2) {
                    blendFilter.setRotation(Rotation.ROTATION_90, flipHorizontal, flipVertical);
                } else if (lightLeakRotation == 3) {
                    blendFilter.setRotation(Rotation.ROTATION_180, flipHorizontal, flipVertical);
                } else if (lightLeakRotation == 4) {
                    blendFilter.setRotation(Rotation.ROTATION_270, flipHorizontal, flipVertical);
                }
            }
            filterGroup.addFilter(blendFilter);
            changesMade = true;
            // Same edge scrolling as for filters, applied to the light-leak strip while its panel
            // is open.
            if (!needsRefresh && lightFxLayout.getVisibility() == View.VISIBLE) {
                try {
                    if (lightLeaksLayoutManager.findFirstVisibleItemPosition() == lightLeakIndex) {
                        if (lightLeakIndex == 0) {
                            scroller.setTargetPosition(0);
                        } else if (lightLeakIndex == 1) {
                            scroller.setTargetPosition(0);
                        } else {
                            scroller.setTargetPosition(lightLeakIndex - 1);
                        }

                    } else if (lightLeaksLayoutManager.findFirstVisibleItemPosition() + 1 == lightLeakIndex) {
                        if (lightLeakIndex == 0) {
                            scroller.setTargetPosition(0);
                        } else if (lightLeakIndex == 1) {
                            scroller.setTargetPosition(0);
                        } else if (lightLeakIndex == 2) {
                            scroller.setTargetPosition(lightLeakIndex - 1);
                        } else {
                            scroller.setTargetPosition(lightLeakIndex - 2);
                        }

                    } else if (lightLeaksLayoutManager.findFirstCompletelyVisibleItemPosition() == lightLeakIndex) {
                        if (lightLeakIndex == 0) {
                            scroller.setTargetPosition(0);
                        } else if (lightLeakIndex == 1) {
                            scroller.setTargetPosition(0);
                        } else {
                            scroller.setTargetPosition(lightLeakIndex - 1);
                        }

                    } else if (lightLeaksLayoutManager.findFirstCompletelyVisibleItemPosition() + 1 == lightLeakIndex) {
                        if (lightLeakIndex == 0) {
                            scroller.setTargetPosition(0);
                        } else if (lightLeakIndex == 1) {
                            scroller.setTargetPosition(0);
                        } else if (lightLeakIndex == 2) {
                            scroller.setTargetPosition(lightLeakIndex - 1);
                        } else {
                            scroller.setTargetPosition(lightLeakIndex - 2);
                        }

                    } else if (lightLeaksLayoutManager.findLastVisibleItemPosition() + 1 == lightLeakIndex) {
                        scroller.setTargetPosition(lightLeakIndex + 1);

                    } else if (lightLeaksLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == lightLeakIndex) {
                        scroller.setTargetPosition(lightLeakIndex + 2);

                    } else if (lightLeaksLayoutManager.findLastVisibleItemPosition() == lightLeakIndex) {
                        scroller.setTargetPosition(lightLeakIndex + 1);

                    } else if (lightLeaksLayoutManager.findLastCompletelyVisibleItemPosition() == lightLeakIndex) {
                        scroller.setTargetPosition(lightLeakIndex + 1);

                    }
                    try {
                        lightLeaksLayoutManager.startSmoothScroll(scroller);
                    } catch (Exception ignored) {
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // With no stage added, a plain GPUImageFilter replaces the previous group, so earlier
        // effects disappear instead of lingering.
        if (changesMade)
            mainCustomImageView.setFilter(filterGroup);
        else {
            mainCustomImageView.setFilter(new GPUImageFilter());
        }
        // Clearing busy here lets item picks and the intensity bar work again once the new chain
        // is set.
        busy = false;
        needsRefresh = false;
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Back closes whatever is open, one layer per press: the info panel, then the sticker browser
     * or editor, then each edit panel. For an edit panel it discards uncommitted changes the way
     * that panel's close button does. With nothing open, it asks before leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (editInfoLayout.getVisibility() == View.VISIBLE)
            showPanel(null);
        else {
            if (stickerContainer.getVisibility() == View.VISIBLE
                    || stickerEditLayout.getVisibility() == View.VISIBLE) {
                hideBorders();
                showPanel(null);
            } else {
                // Adjust panel: the committed values return and the preview is rebuilt before the
                // sticker layer shows again.
                if (adjustLayout.getVisibility() == View.VISIBLE) {
                    showPanel(null);
                    contrastValue = savedContrastValue;
                    exposureValue = savedExposureValue;
                    highlightValue = savedHighlightValue;
                    shadowValue = savedShadowValue;
                    sharpnessValue = savedSharpnessValue;
                    temperatureValue = savedTemperatureValue;
                    vignetteValue = savedVignetteValue;
                    applyEffects();
                    stickerViewFrame.setVisibility(View.VISIBLE);
                } else if (textEditingLayout.getVisibility() == View.VISIBLE) {
                    showPanel(null);
                    hideBorders();
                } else if (filterLayout.getVisibility() == View.VISIBLE) {
                    // Filter panel: the committed filter and intensity return, and the static
                    // adapter selection is reset. When the progress changes and busy is false,
                    // setProgress re-runs applyEffects through the bar's listener before
                    // loadFilter runs it again.
                    showPanel(null);
                    filterSeekBar.setVisibility(View.INVISIBLE);
                    filterIndex = savedFilterIndex;
                    filterIntensity = savedFilterIntensity;
                    filterSeekBar.setProgress((int) (filterIntensity * 10));
                    FilterAdapter.selectedPosition = filterIndex;
                    filterAdapter.notifyDataSetChanged();
                    loadFilter(filterIndex);
                    unlockToUseLayout.setVisibility(View.GONE);
                    stickerViewFrame.setVisibility(View.VISIBLE);
                } else if (lightFxLayout.getVisibility() == View.VISIBLE) {
                    showPanel(null);
                    lightLeakIndex = savedLightLeakIndex;
                    lightLeakRotation = savedLightLeakRotation;
                    lightLeakBlendMode = savedLightLeakBlendMode;
                    LightLeakAdapter.selectedPosition = lightLeakIndex;
                    lightLeakAdapter.notifyDataSetChanged();
                    // The current leak image is dropped before the committed one is decoded, so
                    // both are not held during the decode.
                    lightLeakBitmap = null;
                    System.gc();
                    loadLightLeak(lightLeakIndex);
                    unlockToUseLayout.setVisibility(View.GONE);
                    stickerViewFrame.setVisibility(View.VISIBLE);
                } else if (beautifyLayout.getVisibility() == View.VISIBLE) {
                    // Beauty panel: the committed preset's lookup image is reloaded.
                    // loadBeautyPreset does nothing for index 0, which leaves beautyBitmap null.
                    beautyIndex = savedBeautyIndex;
                    beautyBitmap = null;
                    System.gc();
                    loadBeautyPreset(beautyIndex);
                    showPanel(null);
                    stickerViewFrame.setVisibility(View.VISIBLE);
                    applyEffects();
                    stickerViewFrame.setVisibility(View.VISIBLE);
                } else {
                    AlertDialog.Builder alert = new AlertDialog.Builder(this);
                    alert.setTitle("Are You Sure ?");
                    alert.setMessage("Do You Wanna EXIT Without Saving Your Editing ?");
                    ChoiceDialogClickListener yes = new ChoiceDialogClickListener(this, 0);
                    alert.setPositiveButton("Yes", yes);
                    CloseDialogClickListener no = new CloseDialogClickListener(this);
                    alert.setNegativeButton("No", no);
                    // show() throws BadTokenException when the activity window is no longer valid.
                    // The dialog is then dropped.
                    try {
                        alert.show();
                    } catch (WindowManager.BadTokenException ignored) {
                    }
                }
            }
        }
    }

    /**
     * Decodes the lookup image for a filter position from assets, using the item's label as the
     * asset path, or drops it for position 0. It then rebuilds the chain. A failed decode stores
     * null, so the lookup stage is left out while filterIndex stays nonzero.
     */
    public final void loadFilter(int index) {
        if (index != 0) {
            filterBitmap = loadBitmapFromAssets(filters.get(index).label);
        } else {
            filterBitmap = null;
            System.gc();
        }
        applyEffects();
    }

    /**
     * Same as loadFilter, for the light-leak list and lightLeakBitmap.
     */
    public final void loadLightLeak(int index) {
        if (index != 0) {
            lightLeakBitmap = loadBitmapFromAssets(lightLeaks.get(index).label);
        } else {
            lightLeakBitmap = null;
            System.gc();
        }
        applyEffects();
    }

    /**
     * Handles a filter pick from the strip. It is ignored while busy or when the same filter is
     * already selected. Otherwise intensity goes back to full and the new lookup is loaded.
     */
    @Override
    public void onItemDragEnd(int index) {
        if (busy) {
            return;
        }
        if (filterIndex == index) {
            return;
        }
        // busy is set before setProgress(10). The intensity bar's listener skips while busy, so it
        // does not rebuild the chain with the old filter at the reset intensity.
        busy = true;
        if (index == 0) {
            filterSeekBar.setVisibility(View.INVISIBLE);
        } else {
            filterSeekBar.setVisibility(View.VISIBLE);
        }
        progressBar.setVisibility(View.VISIBLE);
        filterIntensity = 1.0f;
        filterSeekBar.setProgress(10);
        filterIndex = index;
        filterAdapter.notifyDataSetChanged();
        loadFilter(filterIndex);
    }

    /**
     * Handles a light-leak pick with the same guards as onItemDragEnd. The blend mode comes from
     * the chosen item's index field before its image loads.
     */
    @Override
    public void onItemLongClick(int index) {
        if (busy) {
            return;
        }
        if (lightLeakIndex == index) {
            return;
        }
        busy = true;
        progressBar.setVisibility(View.VISIBLE);
        lightLeakBlendMode = lightLeaks.get(index).index;
        lightLeakIndex = index;
        lightLeakAdapter.notifyDataSetChanged();
        loadLightLeak(lightLeakIndex);
    }

    @Override
    public void onItemLongClickOrSelected(int index) {
    }

    @Override
    public void onItemSwiped(int position) {
    }

    // Class To Save Image In Background
    @SuppressLint("StaticFieldLeak")
    public class SaveImageTask extends AsyncTask<String, String, Boolean> {
        /**
         * Starts true, so the early return in doInBackground reports failure. onPostExecute reads
         * this field to choose between the save screen and an error toast.
         */
        public boolean errorOccurred = true;

        /**
         * Runs on the main thread before the worker. It hides selection borders, the compare
         * button and the intensity bar so they stay out of the capture, and blocks touches until
         * onPostExecute.
         */
        @Override
        public void onPreExecute() {
            hideBorders();
            flipRealPicButton.setVisibility(View.GONE);
            filterSeekBar.setVisibility(View.INVISIBLE);
            GPUImage gpuImage = mainCustomImageView.getGPUImage();
            // Renders the current image through the active filter chain offscreen.
            Bitmap renderedBitmap = gpuImage.getBitmapWithFilterApplied();
            // The GPU view is hidden and its rendered output shown in backImageView. The capture
            // below then gets the filtered picture from an ordinary ImageView, together with the
            // other views in the frame.
            mainCustomImageView.setVisibility(View.GONE);
            dialogTextView.setText(getResources().
                    getString(R.string.saving_image));
            progressBarLayout.setVisibility(View.VISIBLE);
            // Touches are blocked from here until onPostExecute clears the flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            try {
                backImageView.setImageBitmap(renderedBitmap);
                // The frame is laid out and drawn here on the main thread; the worker only
                // writes the picture. A failed capture leaves savedBitmap null, a failed save.
                savedBitmap = captureView(mainFrameLayout);
            } catch (Exception ignored) {
            }
        }

        /**
         * Runs off the main thread and only writes savedBitmap. Q and later go through
         * saveBitmapToGallery. Older versions write into a folder named after the app at the root
         * of external storage, then register the file with the media store.
         */
        @Override
        public Boolean doInBackground(String... params) {
            if (savedBitmap == null) return errorOccurred;
            try {
                // The file is named Saved_ plus the current time in milliseconds, with a .png
                // ending.
                String filename = "Saved_" + System.currentTimeMillis() + ".png";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        // The returned boolean is ignored. Success means the call finished without
                        // an IOException.
                        saveBitmapToGallery(
                                ZC_ProPhotoEditing.this, savedBitmap, filename);
                        errorOccurred = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                        errorOccurred = true;
                    }
                } else {
                    try {
                        File file = new File(
                                Environment.getExternalStorageDirectory().getAbsolutePath()
                                        + "/" + getResources().getString(R.string.app_name));
                        // The folder may exist already or is created here. If mkdirs fails, the
                        // save counts as failed.
                        if (file.exists() || file.mkdirs()) {
                            // AppState.imagePath is set to the new file's path before the file is
                            // written.
                            AppState.imagePath = file.getPath() + File.separator + filename;
                            File newFile = new File(AppState.imagePath);
                            if (!newFile.exists()) {
                                newFile.createNewFile();
                            }
                            FileOutputStream outputStream = new FileOutputStream(newFile);
                            savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.flush();
                            outputStream.close();
                            // The file is announced twice: through the media scanner broadcast,
                            // then by the direct MediaStore insert in scanImageFile.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(newFile)));
                            scanImageFile(ZC_ProPhotoEditing.this,
                                    new File(AppState.imagePath));
                            errorOccurred = false;
                        } else {
                            errorOccurred = true;
                        }
                    } catch (Exception | OutOfMemoryError e) {
                        errorOccurred = true;
                    }
                }
            } catch (Throwable err) {
                err.printStackTrace();
                errorOccurred = true;
            }
            return errorOccurred;
        }

        @Override
        public void onProgressUpdate(String... progressText) {
        }

        /**
         * Back on the main thread: restores the image view and compare button, puts the unedited
         * picture back into backImageView for compare, frees the capture and lifts the touch
         * block.
         */
        @Override
        public void onPostExecute(Boolean result) {
            mainCustomImageView.setVisibility(View.VISIBLE);
            flipRealPicButton.setVisibility(View.VISIBLE);
            Glide.with(ZC_ProPhotoEditing.this).
                    load(originalBitmap)
                    .into(backImageView);
            savedBitmap = null;
            System.gc();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // On success the save screen opens through openNextScreen, which may show an
            // interstitial first.
            if (!errorOccurred) {
                openNextScreen(ZC_ProPhotoEditing.this,
                        ZC_SaveActivity.class);
            } else {
                Toast.makeText(ZC_ProPhotoEditing.this,
                        "Fail To Save Image!!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    // SliderValue , Center Of Slider, TextSize In XML
    public final void updateSliderValue(int value) {
        // Moves the shared slider to value and updates its label. Exposure (mode 1) and
        // temperature (mode 6) show value − 6, the other modes the raw value. Any exception,
        // including a null view or params of another layout type, is caught and shown as the
        // low-memory toast.
        try {
            // When the progress changes, setProgress fires the slider's listener, which stores it
            // by adjustMode and rebuilds the chain. The nested updateSliderValue call sets the
            // same progress and so fires no further change.
            sliderSeekBar.setProgress(value);
            if (adjustMode == 1) {
                sliderText.setText(String.valueOf(value - 6));
            } else if (adjustMode == 2) {
                sliderText.setText(String.valueOf(value));
            } else if (adjustMode == 3) {
                sliderText.setText(String.valueOf(value));
            } else if (adjustMode == 4) {
                sliderText.setText(String.valueOf(value));
            } else if (adjustMode == 5) {
                sliderText.setText(String.valueOf(value));
            } else if (adjustMode == 6) {
                sliderText.setText(String.valueOf(value - 6));
            } else if (adjustMode == 7) {
                sliderText.setText(String.valueOf(value));
            }
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) sliderText.getLayoutParams();
            // The label's left margin is centre − thumb + (value − 6) × tickSpacing. With a 1080
            // px screen, a 90 px thumb and spacing 75, value 6 gives 450 and value 8 gives 600.
            params.setMargins(((value - 6) * tickSpacing) + (sliderCenter - thumbSize),
                    AssetReader.dpToPx(this, 5), 0, 0);
            sliderText.setLayoutParams(params);
        } catch (Exception ignored) {
            System.gc();
            Toast.makeText(this,
                    "Low Memory Detected Please Clear Catch Data !!",
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }


    /**
     * The alpha and hue bars show the selected sticker's own values.
     */
    public final void syncStickerSliders() {
        if (selectedStickerView instanceof StickerView) {
            int alpha = ((StickerView) selectedStickerView).getAlphaProg();
            stickerAlphaBar.setProgress(alpha);
            int hue = ((StickerView) selectedStickerView).getHueProg();
            stickerHueBar.setProgress(hue);
        }
    }

    /**
     * Turns off the border on both selected views without clearing either selection reference.
     */
    public void hideBorders() {
        if (selectedTextView != null) {
            if (selectedTextView instanceof TextStickerView) {
                ((TextStickerView) selectedTextView).setBorderVisibility(false);
            }
        }
        if (selectedStickerView != null) {
            if (selectedStickerView instanceof StickerView) {
                ((StickerView) selectedStickerView).setBorderVisibility(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppState.selectedOption = 2;
        // Hides the overlay that openNextScreen leaves visible when another screen is opened on
        // top.
        progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Decodes the lookup image for presets 1 to 4 into beautyBitmap and highlights that option. It
     * returns false for any other index, or when decoding throws or runs out of memory, and in
     * those cases beautyBitmap is unchanged.
     */
    public final boolean loadBeautyPreset(int index) {
        if (index == 1) {// AUTO
            try {
                beautyBitmap = BitmapFactory.decodeResource(
                        getResources(), R.drawable.b_auto);
                selectOptionHighlight(autoOption);
                return true;
            } catch (Exception | OutOfMemoryError ignored) {
                return false;
            }
        } else if (index == 2) { // FOOD
            try {
                beautyBitmap = BitmapFactory.decodeResource(
                        getResources(), R.drawable.b_food);
                selectOptionHighlight(foodOption);
                return true;
            } catch (Exception | OutOfMemoryError ignored) {
                return false;
            }
        } else if (index == 3) { // LandScape
            try {
                beautyBitmap = BitmapFactory.decodeResource(
                        getResources(), R.drawable.b_scene);
                selectOptionHighlight(landscapeOption);
                return true;
            } catch (Exception | OutOfMemoryError ignored) {
                return false;
            }
        } else if (index == 4) {// PORTRAIT
            try {
                beautyBitmap = BitmapFactory.decodeResource(
                        getResources(), R.drawable.b_portrait);
                selectOptionHighlight(portraitOption);
                return true;
            } catch (Exception | OutOfMemoryError ignored) {
                return false;
            }
        } else
            return false;
    }

    /**
     * Central click handler, dispatched by view id. Edit panels share one pattern. Opening a panel
     * hides the sticker layer, close restores the committed values, and done commits the working
     * ones. The info panel's reset buttons set both copies to the neutral value.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Opens the sticker browser over the main footer. One branch serves both the menu's
        // sticker button and the add-more button.
        if (id == R.id.addmorestickers || id == R.id.Op_sticker) {
            titleText.setText(getString(R.string.pro_stickers));
            hideBorders();
            stickerEditLayout.setVisibility(View.GONE);
            textEditingLayout.setVisibility(View.GONE);
            stickerContainer.setVisibility(View.VISIBLE);
            editInfoLayout.setVisibility(View.GONE);
            stickerContainer.startAnimation(slideUpAnimation);
            mMainfooterLinearLayout.setVisibility(View.INVISIBLE);
        } else if (id == R.id.OP_none) {
            // Switching the preset off drops its lookup image. Index 0 keeps the stage out of the
            // chain.
            if (beautyIndex != 0) {
                beautyBitmap = null;
            }
            System.gc();
            beautyIndex = 0;
            applyEffects();
            selectOptionHighlight(noneOption);
        } else if (id == R.id.OP_auto) {
            // Presets 1 to 4 load their lookup image only when switching from another preset. If
            // loading fails, a toast shows and the previous preset stays active.
            if (beautyIndex != 1) {
                if (!loadBeautyPreset(1)) {
                    Toast.makeText(this, "Something Went Wrong Sorry!!",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            System.gc();
            beautyIndex = 1;
            applyEffects();
        } else if (id == R.id.OP_food) {
            if (beautyIndex != 2) {
                if (!loadBeautyPreset(2)) {
                    Toast.makeText(this, "Something Went Wrong Sorry!!",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            System.gc();
            beautyIndex = 2;
            applyEffects();
        } else if (id == R.id.OP_landscape) {
            if (beautyIndex != 3) {
                if (!loadBeautyPreset(3)) {
                    Toast.makeText(this, "Something Went Wrong Sorry!!",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            System.gc();
            beautyIndex = 3;
            applyEffects();
        } else if (id == R.id.OP_portrait) {
            if (beautyIndex != 4) {
                if (!loadBeautyPreset(4)) {
                    Toast.makeText(this, "Something Went Wrong Sorry!!",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            System.gc();
            beautyIndex = 4;
            applyEffects();
        } else if (id == R.id.backedit) {
            onBackPressed();
        } else if (id == R.id.Op_text) {
            hideBorders();
            // Opens TextActivity for a new text, passing a 200 dp box centred in the sticker frame
            // and default style values. The result comes back as request 222.
            Intent textIntent = new Intent(
                    ZC_ProPhotoEditing.this, TextActivity.class);
            Bundle extras = new Bundle();
            // The box's left edge is half the frame width minus 100 dp. A 1080 px frame at density
            // 3 gives 540 − 300 = 240.
            extras.putInt("X", stickerViewFrame.getWidth() / 2 - dpToPx(ZC_ProPhotoEditing.this, 100));
            extras.putInt("Y", stickerViewFrame.getHeight() / 2 - dpToPx(ZC_ProPhotoEditing.this, 100));
            extras.putInt("wi", dpToPx(ZC_ProPhotoEditing.this, 200));
            extras.putInt("he", dpToPx(ZC_ProPhotoEditing.this, 200));
            extras.putString("text", "");
            extras.putString("fontName", "");
            extras.putInt("tColor", Color.WHITE);
            extras.putInt("tAlpha", 100);
            extras.putInt("shadowColor", Color.BLACK);
            extras.putInt("shadowProg", 5);
            extras.putInt("bgDrawable", 0);
            extras.putInt("bgColor", Color.BLACK);
            extras.putInt("bgAlpha", 0);
            extras.putFloat("rotation", 0f);
            extras.putString("view", "mosaic");
            textIntent.putExtras(extras);
            startActivityForResult(textIntent, 222);
        } else if (id == R.id.Op_adjust) {
            hideBorders();
            // Opening adjust hides the sticker layer so the preview shows only the picture, and
            // the panel starts on the exposure tab.
            stickerViewFrame.setVisibility(View.INVISIBLE);
            adjustTitleText.setText(getString(R.string.exposer));
            prepareOptionPanel();
            showPanel(adjustLayout);
            // adjustMode is set before updateSliderValue. Moving the slider fires its listener,
            // which writes the slider value into the field that adjustMode selects.
            adjustMode = 1;
            highlightAdjustTab(exposureIcon, exposureText);
            updateSliderValue(exposureValue);
            exposureChangeButton.setFocusable(true);
        } else if (id == R.id.Op_beautify) {
            stickerViewFrame.setVisibility(View.INVISIBLE);
            hideBorders();
            showPanel(beautifyLayout);
        } else if (id == R.id.ivchangecontrastLL) {
            // Tab switches keep the same order, mode first and then slider, so the new tab's value
            // is written back into its own field and not into the previous tab's.
            adjustMode = 2;
            highlightAdjustTab(contrastIcon, contrastText);
            updateSliderValue(contrastValue);
            adjustTitleText.setText(getString(R.string.contrast));
        } else if (id == R.id.ivchangeexposureLL) {
            adjustMode = 1;
            highlightAdjustTab(exposureIcon, exposureText);
            updateSliderValue(exposureValue);  // 6 Default Value
            adjustTitleText.setText(getString(R.string.exposer));
        } else if (id == R.id.ivchangevignetteLL) {
            highlightAdjustTab(vignetteIcon, vignetteText);
            adjustMode = 7;
            updateSliderValue(vignetteValue);
            adjustTitleText.setText(getString(R.string.vignette));
        } else if (id == R.id.ivchangehighlightLL) {
            adjustMode = 4;
            highlightAdjustTab(highlightIcon, highlightText);
            updateSliderValue(highlightValue);
            adjustTitleText.setText(getString(R.string.highlight));
        } else if (id == R.id.ivchangesharpenLL) {
            adjustMode = 3;
            highlightAdjustTab(sharpenIcon, sharpenText);
            updateSliderValue(sharpnessValue);
            adjustTitleText.setText(getString(R.string.sharpness));
        } else if (id == R.id.iveditshadowLL) {
            adjustMode = 5;
            highlightAdjustTab(shadowIcon, shadowText);
            updateSliderValue(shadowValue);
            adjustTitleText.setText(getString(R.string.shadow));
        } else if (id == R.id.ivchangetemperatureLL) {
            adjustMode = 6;
            highlightAdjustTab(temperatureIcon, temperatureText);
            updateSliderValue(temperatureValue);
            adjustTitleText.setText(getString(R.string.temperature));
        } else if (id == R.id.blendertype) {
            // Cycles the blend mode 0, 1, 2, 3, then back to 0. needsRefresh keeps the leak strip
            // from scrolling.
            needsRefresh = true;
            if (lightLeakBlendMode == 0) {
                lightLeakBlendMode = 1;
            } else if (lightLeakBlendMode == 1) {
                lightLeakBlendMode = 2;
            } else if (lightLeakBlendMode == 2) {
                lightLeakBlendMode = 3;
            } else if (lightLeakBlendMode == 3) {
                lightLeakBlendMode = 0;
            }
            applyEffects();
        } else if (id == R.id.rotateLeaks) {
            needsRefresh = true;
            // Cycles the leak rotation 1 to 4 and back to 1, a quarter turn per tap.
            if (lightLeakRotation == 1) {
                lightLeakRotation = 2;
            } else if (lightLeakRotation == 2) {
                lightLeakRotation = 3;
            } else if (lightLeakRotation == 3) {
                lightLeakRotation = 4;
            } else if (lightLeakRotation == 4) {
                lightLeakRotation = 1;
            }
            applyEffects();
        } else if (id == R.id.fliphorizontal) {
            needsRefresh = true;
            flipHorizontal = !flipHorizontal;
            applyEffects();
        } else if (id == R.id.flipvertical) {
            needsRefresh = true;
            flipVertical = !flipVertical;
            applyEffects();
        } else if (id == R.id.closefilter) {
            // Discards filter changes. The committed filter and intensity return, the strip
            // selection resets and the committed lookup is reloaded.
            showPanel(null);
            filterSeekBar.setVisibility(View.INVISIBLE);
            filterIndex = savedFilterIndex;
            filterIntensity = savedFilterIntensity;
            filterSeekBar.setProgress((int) (filterIntensity * 10));
            FilterAdapter.selectedPosition = filterIndex;
            filterAdapter.notifyDataSetChanged();
            loadFilter(filterIndex);
            unlockToUseLayout.setVisibility(View.GONE);
            stickerViewFrame.setVisibility(View.VISIBLE);
        } else if (id == R.id.donefilter) {
            // Commits filter and intensity. The lookup already in the chain stays as it is.
            filterSeekBar.setVisibility(View.INVISIBLE);
            showPanel(null);
            savedFilterIndex = filterIndex;
            savedFilterIntensity = filterIntensity;
            unlockToUseLayout.setVisibility(View.GONE);
            stickerViewFrame.setVisibility(View.VISIBLE);
        } else if (id == R.id.closeadjust) {
            showPanel(null);
            contrastValue = savedContrastValue;
            exposureValue = savedExposureValue;
            highlightValue = savedHighlightValue;
            shadowValue = savedShadowValue;
            sharpnessValue = savedSharpnessValue;
            temperatureValue = savedTemperatureValue;
            vignetteValue = savedVignetteValue;
            applyEffects();
            stickerViewFrame.setVisibility(View.VISIBLE);
        } else if (id == R.id.doneadjust) {
            // Commits all seven adjust values at once.
            showPanel(null);
            savedContrastValue = contrastValue;
            savedExposureValue = exposureValue;
            savedHighlightValue = highlightValue;
            savedShadowValue = shadowValue;
            savedSharpnessValue = sharpnessValue;
            savedTemperatureValue = temperatureValue;
            savedVignetteValue = vignetteValue;
            stickerViewFrame.setVisibility(View.VISIBLE);
        } else if (id == R.id.closelightleaks) {
            // Discards light-leak changes. Index, rotation and blend mode return to their
            // committed values and the committed leak image is reloaded, while the flip flags keep
            // their current state.
            lightLeakIndex = savedLightLeakIndex;
            lightLeakRotation = savedLightLeakRotation;
            lightLeakBlendMode = savedLightLeakBlendMode;
            LightLeakAdapter.selectedPosition = lightLeakIndex;
            lightLeakAdapter.notifyDataSetChanged();
            lightLeakBitmap = null;
            System.gc();
            loadLightLeak(lightLeakIndex);
            showPanel(null);
            unlockToUseLayout.setVisibility(View.GONE);
            stickerViewFrame.setVisibility(View.VISIBLE);
        } else if (id == R.id.donelightleaks) {
            showPanel(null);
            savedLightLeakBlendMode = lightLeakBlendMode;
            savedLightLeakIndex = lightLeakIndex;
            savedLightLeakRotation = lightLeakRotation;
            unlockToUseLayout.setVisibility(View.GONE);
            stickerViewFrame.setVisibility(View.VISIBLE);
        } else if (id == R.id.clearColorFilter) {
            // Expects the selected view to be a StickerView. STICKER2 and STICKER3 stickers use
            // the first picker and all other types the second. The picker that is reset therefore
            // matches the one onStickerSelected shows for that type.
            if (((StickerView) selectedStickerView)
                    .getComponentInfo().type.equals("STICKER2")
                    || ((StickerView) selectedStickerView)
                    .getComponentInfo().type.equals("STICKER3")) {
                stickerColorPicker.setSelectedColor(0);
                stickerColorPicker.setSelectedColorPosition(0);
                setStickerColorFilter(0);
            } else {
                stickerColorPicker2.setSelectedColor(0);
                stickerColorPicker2.setSelectedColorPosition(0);
                setStickerColorFilter(0);
            }

        } else if (id == R.id.cleartextColorFilter) {
            textColorPicker.setSelectedColor(rainbowColors3[0]);
            textColorPicker.setSelectedColorPosition(0);

        } else if (id == R.id.Op_addimage
                || id == R.id.Op_changeimage) {
            hideBorders();
            // Picks an image from the gallery, falling back to ACTION_GET_CONTENT when nothing
            // handles ACTION_PICK. Request 333 later adds the picture as a sticker and 111
            // replaces the edited picture, both through the crop screen.
            Intent pickIntent = new Intent();
            pickIntent.setType("image/*");
            pickIntent.setAction(Intent.ACTION_PICK);
            pickIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (pickIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(pickIntent,
                        (id == R.id.Op_addimage) ? 333 : 111);
            } else {
                Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                getContentIntent.setType("image/*");
                startActivityForResult(getContentIntent,
                        (id == R.id.Op_addimage) ? 333 : 111);
            }
        } else if (id == R.id.Op_crop) {
            hideBorders();
            // The crop screen takes its image from AppState.tempBitmap, which loadImage cleared.
            AppState.tempBitmap = originalBitmap;
            // The crop result returns as request 11. loadImage then takes the picture from
            // AppState.tempBitmap and updateOverlayLayout resizes the overlay frames.
            AppState.cropRequested = true;
            startActivityForResult(
                    new Intent(this,
                            ZC_CropImageActivitySqurePic.class), 11);
        } else if (id == R.id.Op_filter) {
            stickerViewFrame.setVisibility(View.INVISIBLE);
            hideBorders();
            // The intensity bar is shown only when a filter is active.
            if (filterIndex == 0) {
                filterSeekBar.setVisibility(View.INVISIBLE);
            } else {
                filterSeekBar.setVisibility(View.VISIBLE);
            }
            prepareOptionPanel();
            showPanel(filterLayout);
        } else if (id == R.id.Op_lightfx) {
            hideBorders();
            stickerViewFrame.setVisibility(View.INVISIBLE);
            // Runs only while unchecked and when exactly 45 light leaks are loaded. When online,
            // an active VPN shows a toast, and otherwise the check is marked done. The panel opens
            // in every case.
            if (!lightFxUnlockChecked && lightLeaks != null && lightLeaks.size() == 45) {
                if (AppConfig.isOnline(this)) {
                    if (AppConfig.isVpnActive()) {
                        Toast.makeText(this, "Turn Off The VPN!!", Toast.LENGTH_SHORT).show();
                    } else {
                        lightFxUnlockChecked = true;
                    }
                }
            }
            prepareOptionPanel();
            showPanel(lightFxLayout);
        } else if (id == R.id.effectinfo) {
            // Fills the info panel from the working values. Exposure and temperature are shown
            // relative to 6, so exposure 9 reads 3. Filters and light leaks are shown by their
            // item names.
            hideBorders();
            titleText.setText(getString(R.string.effects_info));
            if (beautyIndex == 0) {
                beautyInfoValue.setText(getResources()
                        .getString(R.string.none));
            } else if (beautyIndex == 1) {
                beautyInfoValue.setText(getResources()
                        .getString(R.string.auto));
            } else if (beautyIndex == 2) {
                beautyInfoValue.setText(getResources()
                        .getString(R.string.food));
            } else if (beautyIndex == 3) {
                beautyInfoValue.setText(getResources()
                        .getString(R.string.landscape));
            } else if (beautyIndex == 4) {
                beautyInfoValue.setText(getResources()
                        .getString(R.string.portrait));
            }
            if (filterIndex == 0) {
                filterInfoValue.setText("None");
            } else {
                filterInfoValue.setText(filters.get(filterIndex).name);
            }
            if (lightLeakIndex == 0) {
                lightFxInfoValue.setText("None");
            } else {
                lightFxInfoValue.setText(lightLeaks.
                        get(lightLeakIndex).name);
            }
            if (exposureValue == 6) {
                exposureInfoValue.setText("0");
            } else {
                exposureInfoValue.setText(
                        String.valueOf(exposureValue - 6));
            }
            contrastInfoValue.setText(String
                    .valueOf(contrastValue));
            sharpnessInfoValue.setText(String
                    .valueOf(sharpnessValue));
            if (temperatureValue == 6) {
                temperatureInfoValue.setText("0");
            } else {
                temperatureInfoValue.setText(String
                        .valueOf(temperatureValue - 6));
            }
            highlightInfoValue.setText(String
                    .valueOf(highlightValue));
            shadowInfoValue.setText(String
                    .valueOf(shadowValue));
            vignetteInfoValue.setText(String
                    .valueOf(vignetteValue));
            editInfoLayout.setVisibility(View.VISIBLE);
            stickerContainer.setVisibility(View.GONE);
            editInfoLayout.startAnimation(slideUpAnimation);
            stickerEditLayout.setVisibility(View.GONE);
        } else if (id == R.id.closesticker || id == R.id.closeeffectinfo
                || id == R.id.closesickeradjust) {
            // One branch closes the sticker browser, the info panel and the sticker editor. It
            // returns to the main menu with the sticker layer visible.
            titleText.setText(getString(R.string.photo_editor));
            showPanel(null);
            hideBorders();
            stickerViewFrame.setVisibility(View.VISIBLE);
        } else if (id == R.id.infoexposerReset) {
            // Info-panel resets set both the working and the committed value, so a later close of
            // the adjust panel does not bring the old value back.
            if (exposureValue == 6) {
                Toast.makeText(this, "0 Is The Default Value For Exposer !!",
                        Toast.LENGTH_SHORT).show();
            } else {
                exposureValue = 6;
                savedExposureValue = 6;
                applyEffects();
                exposureInfoValue.setText("0");
            }
        } else if (id == R.id.infocontrastReset) {
            if (contrastValue == 0) {
                Toast.makeText(this, "0 Is The Default Value For Contrast !!",
                        Toast.LENGTH_SHORT).show();
            } else {
                contrastValue = 0;
                savedContrastValue = 0;
                applyEffects();
                contrastInfoValue.setText("0");
            }
        } else if (id == R.id.infofilterReset) {
            // Clears index and intensity in both copies. The decoded lookup bitmap is kept, but
            // index 0 keeps it out of the chain.
            if (filterIndex == 0) {
                Toast.makeText(this, "Nothing To Reset !!",
                        Toast.LENGTH_SHORT).show();
            } else {
                filterIndex = 0;
                savedFilterIndex = 0;
                filterIntensity = 1.0f;
                savedFilterIntensity = 1.0f;
                applyEffects();
                filterInfoValue.setText("None");
                FilterAdapter.selectedPosition = 0;
                filterAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.infoflightfxReset) {
            // Also returns rotation and blend mode to their defaults in both copies and frees the
            // leak image. The flip flags keep their state.
            if (lightLeakIndex == 0) {
                Toast.makeText(this, "Nothing To Reset !!",
                        Toast.LENGTH_SHORT).show();
            } else {
                lightLeakIndex = 0;
                savedLightLeakIndex = 0;
                lightLeakRotation = 1;
                savedLightLeakRotation = 1;
                savedLightLeakBlendMode = 0;
                lightLeakBlendMode = 0;
                lightLeakBitmap = null;
                System.gc();
                applyEffects();
                lightFxInfoValue.setText("None");
                LightLeakAdapter.selectedPosition = 0;
                lightLeakAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.infosharpnessReset) {
            if (sharpnessValue == 0) {
                Toast.makeText(this, "0 Is The Default Value For Sharpness !!",
                        Toast.LENGTH_SHORT).show();
            } else {
                sharpnessValue = 0;
                savedSharpnessValue = 0;
                applyEffects();
                sharpnessInfoValue.setText("0");
            }
        } else if (id == R.id.infotempReset) {
            if (temperatureValue == 6) {
                Toast.makeText(this, "0 Is The Default Value For Temperature !!",
                        Toast.LENGTH_SHORT).show();
            } else {
                temperatureValue = 6;
                savedTemperatureValue = 6;
                applyEffects();
                temperatureInfoValue.setText("0");
            }
        } else if (id == R.id.infohighReset) {
            if (highlightValue == 0) {
                Toast.makeText(this, "0 Is The Default Value For Highlight !!",
                        Toast.LENGTH_SHORT).show();
            } else {
                highlightValue = 0;
                savedHighlightValue = 0;
                applyEffects();
                highlightInfoValue.setText("0");
            }
        } else if (id == R.id.infoshadowReset) {
            if (shadowValue == 0) {
                Toast.makeText(this, "0 Is The Default Value For Shadow !!",
                        Toast.LENGTH_SHORT).show();
            } else {
                shadowInfoValue.setText("0");
                shadowValue = 0;
                savedShadowValue = 0;
                applyEffects();
            }

        } else if (id == R.id.infovignetteReset) {
            if (vignetteValue == 0) {
                Toast.makeText(this, "0 Is The Default Value For Vignette !!",
                        Toast.LENGTH_SHORT).show();
            } else {
                vignetteValue = 0;
                savedVignetteValue = 0;
                applyEffects();
                vignetteInfoValue.setText("0");
            }
        } else if (id == R.id.infobeautyReset) {
            // The beauty bitmap stays loaded, but index 0 leaves its stage out of the chain.
            if (beautyIndex == 0) {
                Toast.makeText(this, "Nothing To Reset !!",
                        Toast.LENGTH_SHORT).show();
            } else {
                beautyIndex = 0;
                savedBeautyIndex = 0;
                beautyInfoValue.setText(getResources()
                        .getString(R.string.none));
                selectOptionHighlight(noneOption);
                applyEffects();
            }
        } else if (id == R.id.texteditorTV) {
            // Text panel tabs switch the colour picker and alpha bar between the text and its
            // background.
            switchTextTarget(true);
        } else if (id == R.id.textBGeditorTV) {
            switchTextTarget(false);
        } else if (id == R.id.saveImage) {
            // A new task is made per tap, because an AsyncTask instance can execute only once.
            new SaveImageTask().execute();
        } else if (id == R.id.donebeautify) {
            // Commits the beauty preset. closebeautify and Back restore this committed value.
            showPanel(null);
            savedBeautyIndex = beautyIndex;
            stickerViewFrame.setVisibility(View.VISIBLE);
        } else if (id == R.id.stickerscount) {
            // Opens the purchase screen. The return as request 323 hides the sticker count label
            // once ads are removed.
            startActivityForResult(
                    new Intent(this, ZC_BuyActivity.class), 323
            );

        } else if (id == R.id.closebeautify) {
            // Discards the beauty change. The current lookup image is freed, the committed
            // preset's image reloaded and the chain rebuilt.
            beautyIndex = savedBeautyIndex;
            beautyBitmap = null;
            System.gc();
            loadBeautyPreset(beautyIndex);
            showPanel(null);
            stickerViewFrame.setVisibility(View.VISIBLE);
            applyEffects();
        } else if (id == R.id.closetextediting) {
            hideBorders();
            showPanel(null);
        }
    }

    /**
     * Scrolls the category strip with the same edge rules as the filter strip, so the chosen
     * category and a neighbour are in view. It then shows that category's stickers in a new grid
     * adapter and marks the category in both adapters' static positions.
     */
    @Override
    public void onCategorySelected(int position) {
        try {
            if (stickerListLayoutManager.findFirstVisibleItemPosition() == position) {
                if (position == 0) {
                    scroller.setTargetPosition(0);
                } else if (position == 1) {
                    scroller.setTargetPosition(0);
                } else {
                    scroller.setTargetPosition(position - 1);
                }

            } else if (stickerListLayoutManager.findFirstVisibleItemPosition() + 1 == position) {
                if (position == 0) {
                    scroller.setTargetPosition(0);
                } else if (position == 1) {
                    scroller.setTargetPosition(0);
                } else if (position == 2) {
                    scroller.setTargetPosition(position - 1);
                } else {
                    scroller.setTargetPosition(position - 2);
                }

            } else if (stickerListLayoutManager.findFirstCompletelyVisibleItemPosition() == position) {
                if (position == 0) {
                    scroller.setTargetPosition(0);
                } else if (position == 1) {
                    scroller.setTargetPosition(0);
                } else {
                    scroller.setTargetPosition(position - 1);
                }

            } else if (stickerListLayoutManager.findFirstCompletelyVisibleItemPosition() + 1 == position) {
                if (position == 0) {
                    scroller.setTargetPosition(0);
                } else if (position == 1) {
                    scroller.setTargetPosition(0);
                } else if (position == 2) {
                    scroller.setTargetPosition(position - 1);
                } else {
                    scroller.setTargetPosition(position - 2);
                }

            } else if (stickerListLayoutManager.findLastVisibleItemPosition() + 1 == position) {
                scroller.setTargetPosition(position + 1);

            } else if (stickerListLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == position) {
                scroller.setTargetPosition(position + 2);

            } else if (stickerListLayoutManager.findLastVisibleItemPosition() == position) {
                scroller.setTargetPosition(position + 1);

            } else if (stickerListLayoutManager.findLastCompletelyVisibleItemPosition() == position) {
                scroller.setTargetPosition(position + 1);

            }
            try {
                stickerListLayoutManager.startSmoothScroll(scroller);
            } catch (Exception ignored) {
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Null Pointer!", Toast.LENGTH_SHORT).show();
        }
        // StickerGridAdapter.selectedPosition holds the category index. onStickerSelected reads it
        // again to find the sticker's asset path.
        StickerGridAdapter.selectedPosition = position;
        stickerRecyclerView.setVisibility(View.VISIBLE);
        stickerGridAdapter =
                new StickerGridAdapter(this, position, stickers);
        stickerRecyclerView.setAdapter(stickerGridAdapter);
        StickerListAdapter.selectedPosition = position;
        stickerListAdapter.notifyDataSetChanged();
    }

    /**
     * Position −2 adds the cropped picked image (AppState.tempBitmap, consumed here) as a
     * centred 200 dp STICKER3. Any other position adds asset sticker [position] from the current
     * category as a 140 dp STICKER2.
     */
    @Override
    public void onStickerSelected(int position) {
        hideBorders();
        showPanel(null);
        StickerInfo componentInfo = new StickerInfo();
        if (position == -2) {
            // StickerView.mode is static and set before the view is built: 1 for a bitmap sticker,
            // 0 for an asset path.
            StickerView.mode = 1;
            componentInfo.x = (stickerViewFrame.getWidth() / 2) - dpToPx(this, 100);
            componentInfo.y = (stickerViewFrame.getHeight() / 2) - dpToPx(this, 100);
            componentInfo.width = dpToPx(this, 200);
            componentInfo.height = dpToPx(this, 200);
            componentInfo.rotation = 0;
            componentInfo.bitmap = AppState.tempBitmap;
            componentInfo.type = "STICKER3";
            AppState.tempBitmap = null;
            System.gc();
        } else {
            StickerView.mode = 0;
            componentInfo.x = (stickerViewFrame.getWidth() / 2) - dpToPx(this, 70);
            componentInfo.y = (stickerViewFrame.getHeight() / 2) - dpToPx(this, 70);
            componentInfo.width = dpToPx(this, 140);
            componentInfo.height = dpToPx(this, 140);
            componentInfo.rotation = 0f;
            componentInfo.path = "file:///android_asset/"
                    + stickers.get(StickerGridAdapter.selectedPosition)
                    .subStickers.get(position);
            componentInfo.type = "STICKER2";
        }
        StickerView stickerView = new StickerView(ZC_ProPhotoEditing.this);
        stickerView.setComponentInfo(componentInfo);
        stickerViewFrame.addView(stickerView);
        // Listener for the new view. Selecting a different sticker moves the border to it, loads
        // its alpha and hue into the bars and shows the picker that suits its type.
        stickerView.listener = new StickerView.StickerViewListener() {
            @Override // Click On Sticker View
            public void onSelect(View view) {
                if (selectedStickerView != view) {
                    hideBorders();
                    selectedStickerView = view;
                    stickerView.setBorderVisibility(true);
                    syncStickerSliders();
                    // STICKER type stickers get the second picker and no hue bar. Every other type
                    // gets the hue bar and the first picker.
                    if (((StickerView) selectedStickerView).getComponentInfo()
                            .type.equals("STICKER")) {
                        hueLayout.setVisibility(View.GONE);
                        stickerColorPicker.setVisibility(View.GONE);
                        stickerColorPicker2.setVisibility(View.VISIBLE);
                    } else {
                        hueLayout.setVisibility(View.VISIBLE);
                        stickerColorPicker.setVisibility(View.VISIBLE);
                        stickerColorPicker2.setVisibility(View.GONE);
                    }
                }
                // Tapping a sticker while its editor is gone prepares the sticker sub-panel and
                // turns off the text border. The editor itself becomes visible on the next
                // touch-up.
                if (stickerEditLayout.getVisibility() == View.GONE) {
                    showSubPanel(0);
                    if (selectedTextView != null) {
                        if (selectedTextView instanceof TextStickerView) {
                            ((TextStickerView) selectedTextView).setBorderVisibility(false);
                        }
                    }
                }
            }

            @Override
            public void onDelete() {
                showPanel(null);
            }

            @Override
            public void onTouchUp(View view) {
                // The sticker editor hides on touch-down while the sticker is dragged and shows
                // again on touch-up.
                if (stickerEditLayout.getVisibility() != View.VISIBLE) {
                    stickerEditLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTouchDown(View view) {
                if (stickerEditLayout.getVisibility() == View.VISIBLE) {
                    stickerEditLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onEdit(View view, String info) {
            }
        };
        // The new sticker becomes the selection straight away, with its border, its slider values
        // and the sticker editor shown.
        selectedStickerView = stickerView;
        stickerView.setBorderVisibility(true);
        syncStickerSliders();
        if (stickerEditLayout.getVisibility() == View.GONE) {
            showSubPanel(0);
            stickerEditLayout.setVisibility(View.VISIBLE);
        }
        if (((StickerView) selectedStickerView).getComponentInfo()
                .type.equals("STICKER")) {
            hueLayout.setVisibility(View.GONE);
            stickerColorPicker.setVisibility(View.GONE);
            stickerColorPicker2.setVisibility(View.VISIBLE);
        } else {
            hueLayout.setVisibility(View.VISIBLE);
            stickerColorPicker.setVisibility(View.VISIBLE);
            stickerColorPicker2.setVisibility(View.GONE);
        }
    }

    /**
     * Converts dp to whole pixels with the system display density, truncating the result. 100 dp
     * at density 2.75 gives 275. The context argument is not used.
     */
    public int dpToPx(Context context, int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Resets the adapters' static selected positions, so the next editor starts with the first
     * items marked. The static catalogues are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        originalBitmap = null;
        System.gc();
        FilterAdapter.selectedPosition = 0;
        LightLeakAdapter.selectedPosition = 0;
        StickerListAdapter.selectedPosition = 0;
        StickerGridAdapter.selectedPosition = 0;
    }

    /**
     * Takes the image handed over in AppState.tempBitmap and clears that field afterwards.
     * Images wider than the screen are scaled to screen width with the aspect ratio kept. For
     * example, 2160×1440 on a 1080 px screen becomes 1080×720. A missing image closes the screen.
     */
    public final void loadImage() {
        try {
            if (AppState.tempBitmap != null) {
                originalBitmap = AppState.tempBitmap;
            } else {
                Toast.makeText(this, "Can Not Handle This Image. " +
                        "There is Something Wrong !", Toast.LENGTH_LONG).show();
                finish();
            }
        } catch (OutOfMemoryError err) {
            Toast.makeText(ZC_ProPhotoEditing.this,
                    "Your Device Has Low Memory Please Clear The Catch Data !!",
                    Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Trying To Resize Image
        try {
            // finish() only schedules closing, so the method returns here instead of touching a
            // null picture.
            if (originalBitmap == null) {
                Toast.makeText(ZC_ProPhotoEditing.this,
                        "Something Went Wrong Sorry!!",
                        Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            if (originalBitmap.getWidth() > this.screenWidth) {
                int height = screenWidth * originalBitmap.getHeight() /
                        originalBitmap.getWidth();
                originalBitmap = AppState.tempBitmap = AssetReader.scaleBitmap(originalBitmap,
                        screenWidth, height);
            }
        } catch (Exception e) {
            Toast.makeText(ZC_ProPhotoEditing.this,
                    "Something Went Wrong Sorry!!",
                    Toast.LENGTH_LONG).show();
            finish();
        }
        // The hand-over field is cleared, so AppState no longer refers to the picture.
        // originalBitmap keeps it.
        AppState.tempBitmap = null;
        System.gc();
        // finish() does not stop this method. A null image view or picture then surfaces as the
        // NullPointerException caught below.
        if (originalBitmap == null || mainCustomImageView == null) {
            Toast.makeText(this, "Can't Handle This Image !!",
                    Toast.LENGTH_SHORT).show();
            finish();
        }
        try {
            // The image view gets the picture's width-to-height ratio, so 1080×720 gives 1.5.
            mainCustomImageView.setRatio((float) originalBitmap.getWidth() / originalBitmap.getHeight());
            mainCustomImageView
                    .setImageBitmap(originalBitmap);
        } catch (NullPointerException ignored) {
            Toast.makeText(this, "Can Not Handle This Image !!",
                    Toast.LENGTH_SHORT).show();
            finish();
        }
        // Load Original Bitmap For Back Button
        Glide.with(this).
                load(originalBitmap).into(backImageView);
    }

    /**
     * Looks up every view this screen uses. It must run before setListeners and the other setup
     * steps, which read these fields. It starts with the progress bar shown and busy set. A
     * delayed task hides the bar and clears busy after 1000 ms, so early strip picks and intensity
     * moves are ignored.
     */
    public final void findViews() {
        dialogTextView = findViewById(R.id.dialogText);
        mMainfooterLinearLayout = findViewById(R.id.mainfooter);
        mMainheaderLinearLayout = findViewById(R.id.mainheader);
        unlockToUseLayout = findViewById(R.id.unlocktouseLL);
        // Progress Bar Layout
        progressBarLayout = findViewById(R.id.progreebarLL);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        // Progress Bar Hidden One Second After Opening
        try {
            busy = true;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    busy = false;
                }
            }, 1000);
        } catch (Exception ignored) {
        }
        closeFilterButton = findViewById(R.id.closefilter);
        doneFilterButton = findViewById(R.id.donefilter);
        doneAdjustButton = findViewById(R.id.doneadjust);
        closeAdjustButton = findViewById(R.id.closeadjust);
        adjustTitleText = findViewById(
                R.id.adjustTextviewTitle);
        doneLightLeaksButton = findViewById(R.id.donelightleaks);
        closeLightLeaksButton = findViewById(R.id.closelightleaks);
        clearColorFilterButton = findViewById(R.id.clearColorFilter);
        stickerRecyclerView = findViewById(R.id.stickerRecyclerview);
        stickerRecyclerView.setVisibility(View.VISIBLE);
        adjustLayout = findViewById(R.id.adjustlayout);
        filterLayout = findViewById(R.id.filterlayout);
        stickerLayout = findViewById(R.id.stickerlayout);
        textLayout = findViewById(R.id.textlayout);
        lightFxLayout = findViewById(R.id.lightfxlayout);
        titleText = findViewById(R.id.title_Textview);
        cropOption = findViewById(R.id.Op_crop);
        beautifyOption = findViewById(R.id.Op_beautify);
        changeImageOption = findViewById(R.id.Op_changeimage);
        addImageOption = findViewById(R.id.Op_addimage);
        filterOption = findViewById(R.id.Op_filter);
        adjustOption = findViewById(R.id.Op_adjust);
        lightFxOption = findViewById(R.id.Op_lightfx);
        stickerOption = findViewById(R.id.Op_sticker);
        textOption = findViewById(R.id.Op_text);
        backButton = findViewById(R.id.backedit);
        saveImageButton = findViewById(R.id.saveImage);
        effectInfoButton = findViewById(R.id.effectinfo);
        filterRecyclerView = findViewById(R.id.filterRecyclerview);
        rotateLeaksButton = findViewById(R.id.rotateLeaks);
        flipHorizontalButton = findViewById(R.id.fliphorizontal);
        flipVerticalButton = findViewById(R.id.flipvertical);
        blenderTypeButton = findViewById(R.id.blendertype);
        leaksRecyclerView = findViewById(R.id.leaksRecyclerview);
        filterSeekBar = findViewById(R.id.filterSeekbar);
        backImageView = findViewById(R.id.backImageview);
        mainCustomImageView = findViewById(R.id.mainImageview);
        sliderSeekBar = findViewById(R.id.sbslider);
        sliderText = findViewById(R.id.tvslider);
        sliderLayout = findViewById(R.id.rlslider);
        contrastIcon = findViewById(R.id.ivchangecontrast);
        exposureIcon = findViewById(R.id.ivchangeexposure);
        highlightIcon = findViewById(R.id.ivchangehighlight);
        shadowIcon = findViewById(R.id.ivchangeshadow);
        sharpenIcon = findViewById(R.id.ivchangesharpen);
        temperatureIcon = findViewById(R.id.ivchangetemperature);
        vignetteIcon = findViewById(R.id.ivchangevignette);
        contrastChangeButton = findViewById(R.id.ivchangecontrastLL);
        exposureChangeButton = findViewById(R.id.ivchangeexposureLL);
        highlightChangeButton = findViewById(R.id.ivchangehighlightLL);
        adjustShadowButton = findViewById(R.id.iveditshadowLL);
        adjustSharpenButton = findViewById(R.id.ivchangesharpenLL);
        adjustTemperatureButton = findViewById(R.id.ivchangetemperatureLL);
        adjustVignetteButton = findViewById(R.id.ivchangevignetteLL);
        contrastText = findViewById(R.id.ivchangecontrastTV);
        exposureText = findViewById(R.id.ivchangeexposureTV);
        highlightText = findViewById(R.id.ivchangehighlightTV);
        shadowText = findViewById(R.id.iveditshadowTV);
        sharpenText = findViewById(R.id.ivchangesharpenTV);
        temperatureText = findViewById(R.id.ivchangetemperatureTV);
        vignetteText = findViewById(R.id.ivchangevignetteTV);
        stickersCountText = findViewById(R.id.stickerscount);
        // If You Are Premium User Then No Need To Show This Text
        if (AppConfig.adsRemoved) {
            stickersCountText.setVisibility(View.INVISIBLE);
        }
        stickerListRecyclerView = findViewById(R.id.stickerListRecyclerview);
        closeStickerButton = findViewById(R.id.closesticker);
        stickerViewFrame = findViewById(R.id.RL_stickerview);
        stickerContainer = findViewById(R.id.stickerLL);
        hueLayout = findViewById(R.id.hueLL);
        mainFrameLayout = findViewById(R.id.mainFramLayout);
        stickerHueBar = findViewById(R.id.stickerHueBar);
        stickerAlphaBar = findViewById(R.id.stickerAlphaBar);
        stickerEditLayout = findViewById(R.id.edistickers);
        closeStickerAdjustButton = findViewById(R.id.closesickeradjust);
        // These two buttons get their click listener here, not in setListeners.
        closeStickerAdjustButton.setOnClickListener(this);
        addMoreStickersButton = findViewById(R.id.addmorestickers);
        addMoreStickersButton.setOnClickListener(this);
        beautyInfoLayout = findViewById(R.id.beautyinfoLL);
        beautyInfoValue = findViewById(R.id.infobeautyNO);
        filterInfoValue = findViewById(R.id.infofilterNO);
        lightFxInfoValue = findViewById(R.id.infolightfxNO);
        exposureInfoValue = findViewById(R.id.infoexposerNO);
        contrastInfoValue = findViewById(R.id.infocontrastNO);
        sharpnessInfoValue = findViewById(R.id.infosharpnessNO);
        temperatureInfoValue = findViewById(R.id.infotempNO);
        highlightInfoValue = findViewById(R.id.infohighNO);
        shadowInfoValue = findViewById(R.id.infoshadowNO);
        vignetteInfoValue = findViewById(R.id.infovignetteNO);
        beautyResetButton = findViewById(R.id.infobeautyReset);
        filterResetButton = findViewById(R.id.infofilterReset);
        lightFxResetButton = findViewById(R.id.infoflightfxReset);
        exposureResetButton = findViewById(R.id.infoexposerReset);
        contrastResetButton = findViewById(R.id.infocontrastReset);
        sharpnessResetButton = findViewById(R.id.infosharpnessReset);
        temperatureResetButton = findViewById(R.id.infotempReset);
        highlightResetButton = findViewById(R.id.infohighReset);
        shadowResetButton = findViewById(R.id.infoshadowReset);
        vignetteResetButton = findViewById(R.id.infovignetteReset);
        editInfoLayout = findViewById(R.id.editinfoLinearlayout);
        closeEffectInfoButton = findViewById(R.id.closeeffectinfo);
        flipRealPicButton = findViewById(R.id.flipRealpic);
        textEditingLayout = findViewById(R.id.texteditingRL);
        textEditorText = findViewById(R.id.texteditorTV);
        textBgEditorText = findViewById(R.id.textBGeditorTV);
        textAlphaBar = findViewById(R.id.textartAlphaBar);
        clearTextColorButton = findViewById(
                R.id.cleartextColorFilter);
        closeTextEditingButton = findViewById(R.id.closetextediting);
        beautifyLayout = findViewById(R.id.beaytifyLL);
        noneOption = findViewById(R.id.OP_none);
        foodOption = findViewById(R.id.OP_food);
        landscapeOption = findViewById(R.id.OP_landscape);
        portraitOption = findViewById(R.id.OP_portrait);
        autoOption = findViewById(R.id.OP_auto);
        closeBeautifyButton = findViewById(R.id.closebeautify);
        doneBeautifyButton = findViewById(R.id.donebeautify);
    }

    /**
     * Resets all seven adjust tabs to white icons and white text on the dark primary background.
     * It then tints the chosen tab's icon and text with the accent colour.
     */
    public final void highlightAdjustTab(ImageView icon, TextView text) {
        contrastIcon.setColorFilter(
                ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        exposureIcon.setColorFilter(
                ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        highlightIcon.setColorFilter(
                ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        shadowIcon.setColorFilter(
                ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        sharpenIcon.setColorFilter(
                ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        temperatureIcon.setColorFilter(
                ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        vignetteIcon.setColorFilter(
                ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        contrastText.setTextColor(getResources()
                .getColor(R.color.white));
        contrastText.setBackgroundColor(getResources()
                .getColor(R.color.colorPrimaryDark));
        exposureText.setTextColor(getResources()
                .getColor(R.color.white));
        exposureText.setBackgroundColor(getResources()
                .getColor(R.color.colorPrimaryDark));
        highlightText.setTextColor(getResources()
                .getColor(R.color.white));
        highlightText.setBackgroundColor(getResources()
                .getColor(R.color.colorPrimaryDark));
        shadowText.setTextColor(getResources().
                getColor(R.color.white));
        shadowText.setBackgroundColor(getResources().
                getColor(R.color.colorPrimaryDark));
        sharpenText.setTextColor(getResources().
                getColor(R.color.white));
        sharpenText.setBackgroundColor(getResources().
                getColor(R.color.colorPrimaryDark));
        temperatureText.setTextColor(getResources().
                getColor(R.color.white));
        temperatureText.setBackgroundColor(getResources().
                getColor(R.color.colorPrimaryDark));
        vignetteText.setTextColor(getResources()
                .getColor(R.color.white));
        vignetteText.setBackgroundColor(getResources()
                .getColor(R.color.colorPrimaryDark));
        // Changing
        icon.setColorFilter(
                ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        text.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Sets the selected text view's text colour or background colour, depending on
     * textEditingMode. Other view types and any exception are ignored.
     */
    public final void applyTextColor(int color) {
        try {
            if (selectedTextView != null) {
                if (selectedTextView instanceof TextStickerView) {
                    if (textEditingMode) {
                        ((TextStickerView) selectedTextView).setTextColor(color);
                    } else {
                        ((TextStickerView) selectedTextView).setBgColor(color);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Switches the text panel between text and background editing and loads the selected text's
     * colour and alpha for that target into the controls. textEditingMode is set first, because
     * setProgress on the alpha bar fires its listener, which writes the alpha into whichever
     * target the mode names.
     */
    public final void switchTextTarget(boolean textMode) {
        if (textMode) {
            // Change To Text Editing Mode
            textEditingMode = true;
            if (selectedTextView != null) {
                if (selectedTextView instanceof TextStickerView) {
                    try {
                        applyTextColor(((TextStickerView) selectedTextView).getTextColor());
                        textAlphaBar.setProgress(((TextStickerView) selectedTextView).getTextAlpha());
                    } catch (Exception ignored) {
                    }
                }
            }

            // The active tab gets the plain ripple and black text, and the other tab gets the
            // accent background and accent text.
            textEditorText.setBackgroundResource(R.drawable.ripple_effect_text);
            textBgEditorText.setBackgroundResource(R.drawable.ripple_effect_text_bg_accent);
            try {
                textEditorText.setTextColor(getResources().getColor(R.color.black));
                textBgEditorText.setTextColor(getResources().getColor(R.color.colorAccent));
            } catch (Exception ignored) {
            }
        } else {
            // Background Editing
            textEditingMode = false;
            if (selectedTextView != null) {
                try {
                    if (selectedTextView instanceof TextStickerView) {
                        applyTextColor(((TextStickerView) selectedTextView).getBgColor());
                        textAlphaBar.setProgress(((TextStickerView) selectedTextView).getBgAlpha());
                    }
                } catch (Exception ignored) {
                }
            }

            textBgEditorText.setBackgroundResource(R.drawable.ripple_effect_text);
            textEditorText.setBackgroundResource(R.drawable.ripple_effect_text_bg_accent);

            try {
                textBgEditorText.setTextColor(getResources().getColor(R.color.black));
                textEditorText.setTextColor(getResources().getColor(R.color.colorAccent));
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Resets hue to 0 on both the selected sticker and the hue bar, then applies the colour tint.
     * clearColorFilter passes 0.
     */
    public final void setStickerColorFilter(int color) {
        try {
            if (selectedStickerView != null) {
                if (selectedStickerView instanceof StickerView) {
                    ((StickerView) selectedStickerView).setHueProg(0);
                    stickerHueBar.setProgress(0);
                    ((StickerView) selectedStickerView).setStickerColorFilter(color);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Clears the background of all five beauty options, then marks the given one with the
     * gradient.
     */
    public final void selectOptionHighlight(View selected) {
        noneOption.setBackgroundResource(0);
        autoOption.setBackgroundResource(0);
        foodOption.setBackgroundResource(0);
        landscapeOption.setBackgroundResource(0);
        portraitOption.setBackgroundResource(0);
        // Selected Mode Add Borders
        selected.setBackgroundResource(R.drawable.gradientbg1);
    }

    /**
     * Reads the three colour arrays into int arrays, recycling each TypedArray after use. It then
     * sets up the two sticker pickers and the text picker on their first colour. The sticker
     * pickers report to PhotoSelectionListener and the text picker to EffectSelectionListener.
     */
    public final void loadRainbowColors() {
        TypedArray rainbowArray =
                getApplication().getResources().obtainTypedArray(R.array.rainbow);
        int[] rainbow = new int[rainbowArray.length()];
        for (int i = 0; i < rainbowArray.length(); i++) {
            rainbow[i] = rainbowArray.getColor(i, 0);
        }
        rainbowColors = rainbow;
        rainbowArray.recycle();

        TypedArray rainbowArray2 =
                getApplication().getResources().obtainTypedArray(R.array.rainbow2);
        int[] rainbow2 = new int[rainbowArray2.length()];
        for (int i = 0; i < rainbowArray2.length(); i++) {
            rainbow2[i] = rainbowArray2.getColor(i, 0);
        }
        rainbowColors2 = rainbow2;
        rainbowArray2.recycle();
        TypedArray rainbowArray3 =
                getApplication().getResources().obtainTypedArray(R.array.rainbow3);
        int[] rainbow3 = new int[rainbowArray3.length()];
        for (int i = 0; i < rainbowArray3.length(); i++) {
            rainbow3[i] = rainbowArray3.getColor(i, 0);
        }
        rainbowColors3 = rainbow3;
        rainbowArray3.recycle();

        // The picker views are looked up here and not in findViews, so this has to run before any
        // handler that uses them.
        stickerColorPicker = findViewById(R.id.horizontalPicker);
        stickerColorPicker2 = findViewById(R.id.horizontalPicker2);
        textColorPicker = findViewById(R.id.horizontalPicker_text);
        stickerColorPicker.setColors(rainbowColors);
        stickerColorPicker.setSelectedColor(rainbowColors[0]);
        stickerColorPicker.setOnColorChangedListener(new PhotoSelectionListener(this));
        stickerColorPicker2.setColors(rainbowColors2);
        stickerColorPicker2.setSelectedColor(rainbowColors2[0]);
        stickerColorPicker2.setOnColorChangedListener(new PhotoSelectionListener(this));
        textColorPicker.setColors(rainbowColors3);
        textColorPicker.setSelectedColor(rainbowColors3[0]);
        textColorPicker.setOnColorChangedListener(new EffectSelectionListener(this));
    }

    public final void prepareOptionPanel() {
    }

    /**
     * Hides the main header, the footer and every editing panel. It then slides destination in, or
     * for null brings back the main header and footer.
     */
    public final void showPanel(View destination) {
        mMainfooterLinearLayout.setVisibility(View.GONE);
        beautifyLayout.setVisibility(View.GONE);
        textEditingLayout.setVisibility(View.GONE);
        stickerEditLayout.setVisibility(View.GONE);
        mMainheaderLinearLayout.setVisibility(View.GONE);
        stickerContainer.setVisibility(View.GONE);
        editInfoLayout.setVisibility(View.GONE);
        adjustLayout.setVisibility(View.GONE);
        filterLayout.setVisibility(View.GONE);
        stickerLayout.setVisibility(View.GONE);
        textLayout.setVisibility(View.GONE);
        lightFxLayout.setVisibility(View.GONE);
        if (destination == null) {
            mMainfooterLinearLayout.setVisibility(View.VISIBLE);
            mMainheaderLinearLayout.setVisibility(View.VISIBLE);
            mMainfooterLinearLayout.startAnimation(slideUpAnimation);
        } else {
            destination.startAnimation(slideUpAnimation);
            destination.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prepares for the sticker editor (mode 0) or the text editor (any other mode). It hides the
     * info, adjust, filter and light-fx panels and the footer, keeps the header, and hides the
     * other editor. Neither mode shows its own editor; the caller or the next touch-up does.
     */
    public final void showSubPanel(int mode) {
        editInfoLayout.setVisibility(View.GONE);
        mMainfooterLinearLayout.setVisibility(View.INVISIBLE);
        mMainheaderLinearLayout.setVisibility(View.VISIBLE);
        adjustLayout.setVisibility(View.GONE);
        filterLayout.setVisibility(View.GONE);
        lightFxLayout.setVisibility(View.GONE);
        if (mode == 0) {
            textEditingLayout.setVisibility(View.GONE);
        } else {
            stickerEditLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the overlay frames to the image view. mainFrameLayout first fills its parent. After
     * the next layout pass, a listener gives mainFrameLayout and stickerViewFrame the image view's
     * pixel size, which captureView relies on.
     */
    public final void updateOverlayLayout() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mainFrameLayout.setLayoutParams(params);
        // Resize the overlay layouts to the image view once it has been laid out
        ViewTreeObserver vto = mainCustomImageView.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so it runs once per call and later
                    // layouts do not resize the frames again.
                    mainCustomImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int h = mainCustomImageView.getHeight();
                    int w = mainCustomImageView.getWidth();
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h, sliderCenter);
                    RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(w, h);
                    mainFrameLayout.setLayoutParams(overlayParams);
                    stickerViewFrame.setLayoutParams(lp);
                }
            });
        }
    }

    /**
     * Decodes an asset image by path. It returns null when the asset cannot be opened or decoding
     * runs out of memory.
     */
    public Bitmap loadBitmapFromAssets(String name) {
        AssetManager assetManager = getAssets();
        Bitmap bitmap = null;
        try {
            InputStream inputStream = assetManager.open(name);
            try {
                System.gc();
                try {
                    bitmap = BitmapFactory
                            .decodeStream(inputStream);
                } catch (OutOfMemoryError e) {
                    System.gc();
                }
            } catch (OutOfMemoryError e) {
                System.gc();
            }
            inputStream.close();
        } catch (IOException exception) {
        }
        return bitmap;
    }

    /**
     * Builds the shared adjust slider from screenWidth: a 30 dp thumb and 13 tick marks evenly
     * spaced one thumb width in from each edge. Its listener stores progress into the field chosen
     * by adjustMode and rebuilds the preview. screenWidth must already be set, so this runs after
     * setupAdapters.
     */
    public final void setupSlider() {
        Bitmap srcBitmap = BitmapFactory.decodeResource(
                getResources(), R.drawable.slidersmall);
        thumbSize = AssetReader.dpToPx(this, 30);
        Bitmap scaledSrcBitmap = AssetReader
                .scaleBitmap(srcBitmap, thumbSize, thumbSize);
        BitmapDrawable transparentThumb = new BitmapDrawable(
                getResources(), scaledSrcBitmap);
        sliderSeekBar.setThumb(transparentThumb);
        // With a 1080 px screen and a 90 px thumb: tick 30, slider width 900, spacing 75, centre
        // 540. Ticks run from x = 75 to 975, 120 px from the top.
        int tickMarkSize = thumbSize / 3;
        int tickMarkTopMargin = thumbSize + (tickMarkSize);
        int sliderWidth = this.screenWidth - (thumbSize * 2);
        sliderCenter = this.screenWidth / 2;
        tickSpacing = sliderWidth / 12;
        // 13 Tick Marks
        int tickmarkLeft = thumbSize - (tickMarkSize / 2);
        // Each tick shows the unscaled slider bitmap inside a tickMarkSize square.
        for (int i = 0; i < 13; i++) {
            RelativeLayout.LayoutParams mlp = new RelativeLayout.LayoutParams(
                    tickMarkSize, tickMarkSize);
            mlp.setMargins(tickmarkLeft, tickMarkTopMargin, 0, 0);
            ImageView tickMarkIV = new ImageView(this);
            tickMarkIV.setLayoutParams(mlp);
            tickMarkIV.setImageBitmap(srcBitmap);
            sliderLayout.addView(tickMarkIV);
            tickmarkLeft += tickSpacing;
        }
        // Brought to the front so the tick images added above do not cover the bar.
        sliderSeekBar.bringToFront();
        sliderSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
                        if (adjustMode == 1) {
                            // SeekBar Should Show -6 To 6
                            exposureValue = seek.getProgress();
                        } else if (adjustMode == 2) {
                            contrastValue = seek.getProgress();
                        } else if (adjustMode == 3) {
                            sharpnessValue = seek.getProgress();
                        } else if (adjustMode == 4) {
                            highlightValue = seek.getProgress();
                        } else if (adjustMode == 5) {
                            shadowValue = seek.getProgress();
                        } else if (adjustMode == 6) {
                            temperatureValue = seek.getProgress();
                        } else if (adjustMode == 7) {
                            vignetteValue = seek.getProgress();
                        }
                        // Updates the label, then rebuilds the chain. A failing rebuild is
                        // swallowed after a garbage-collection request.
                        updateSliderValue(seek.getProgress());
                        try {
                            applyEffects();
                        } catch (Exception ignored) {
                            System.gc();
                        }
                        if (fromUser) {
                            updateSliderValue(progress);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seek) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seek) {
                    }
                });
    }

    /**
     * Sets the screen up in a fixed order: layout, ads, findViews, setListeners, setupAdapters
     * (which also loads the picture), then setupSlider, which needs the screen width. The
     * animation is loaded before the first showPanel, and the colour pickers come last. Any
     * exception during setup closes the screen with a toast.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            setContentView(R.layout.activity_photo_editing2);
        } catch (Exception e) {
            Toast.makeText(ZC_ProPhotoEditing.this,
                    "Sorry! Something Went Wrong!!", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Interstitials load only for users without premium and only when interstitials are
        // enabled. AppConfig.useAdmob chooses AdMob or Facebook.
        if (!AppConfig.adsRemoved && AppConfig.showInterstitial) {
            if (AppConfig.useAdmob) {
                loadGoogleInterstitial();
            } else {
                loadFacebookInterstitial();
            }
        }
        try {
            findViews();
            setListeners();
            setupAdapters();
            setupSlider();
            slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            updateOverlayLayout();
            showPanel(null);
            loadRainbowColors();
            selectOptionHighlight(noneOption);
            // ZC_FaceActivity.fromEditor is used once: it is cleared here, and when it was set,
            // the beautify and change-image options and the info panel's beauty line are hidden.
            if (ZC_FaceActivity.fromEditor) {
                ZC_FaceActivity.fromEditor = false;
                beautifyOption.setVisibility(View.GONE);
                changeImageOption.setVisibility(View.GONE);
                beautyInfoLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Toast.makeText(ZC_ProPhotoEditing.this, "Something Went Wrong!! Sorry!!",
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Registers this activity as click listener for the menu, panel and info controls, and
     * attaches the intensity and text-alpha bar listeners. findViews must have run first.
     */
    public final void setListeners() {
        // Main Category Click
        cropOption.setOnClickListener(this);
        beautifyOption.setOnClickListener(this);
        changeImageOption.setOnClickListener(this);
        addImageOption.setOnClickListener(this);
        filterOption.setOnClickListener(this);
        adjustOption.setOnClickListener(this);
        lightFxOption.setOnClickListener(this);
        stickerOption.setOnClickListener(this);
        textOption.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveImageButton.setOnClickListener(this);
        effectInfoButton.setOnClickListener(this);
        // Filters
        rotateLeaksButton.setOnClickListener(this);
        flipHorizontalButton.setOnClickListener(this);
        flipVerticalButton.setOnClickListener(this);
        blenderTypeButton.setOnClickListener(this);
        contrastChangeButton.setOnClickListener(this);
        exposureChangeButton.setOnClickListener(this);
        highlightChangeButton.setOnClickListener(this);
        adjustShadowButton.setOnClickListener(this);
        adjustSharpenButton.setOnClickListener(this);
        adjustTemperatureButton.setOnClickListener(this);
        adjustVignetteButton.setOnClickListener(this);
        filterSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Intensity changes set needsRefresh so the filter strip does not scroll. Progress
                // 4 gives intensity 0.4.
                if (!busy) {
                    filterIntensity = (float) progress / 10;
                    needsRefresh = true;
                    applyEffects();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        closeStickerButton.setOnClickListener(this);
        stickersCountText.setOnClickListener(this);
        // Info Text click
        beautyResetButton.setOnClickListener(this);
        filterResetButton.setOnClickListener(this);
        lightFxResetButton.setOnClickListener(this);
        exposureResetButton.setOnClickListener(this);
        contrastResetButton.setOnClickListener(this);
        sharpnessResetButton.setOnClickListener(this);
        temperatureResetButton.setOnClickListener(this);
        highlightResetButton.setOnClickListener(this);
        shadowResetButton.setOnClickListener(this);
        vignetteResetButton.setOnClickListener(this);
        editInfoLayout.setOnClickListener(this);
        closeEffectInfoButton.setOnClickListener(this);
        closeFilterButton.setOnClickListener(this);
        doneFilterButton.setOnClickListener(this);
        closeAdjustButton.setOnClickListener(this);
        doneAdjustButton.setOnClickListener(this);
        closeLightLeaksButton.setOnClickListener(this);
        doneLightLeaksButton.setOnClickListener(this);
        clearColorFilterButton.setOnClickListener(this);
        unlockToUseLayout.setOnClickListener(this);
        textEditorText.setOnClickListener(this);
        textBgEditorText.setOnClickListener(this);
        clearTextColorButton.setOnClickListener(this);
        closeTextEditingButton.setOnClickListener(this);
        // Text Alpha Bar Put Listener
        textAlphaBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The alpha goes to the text or to its background, according to textEditingMode.
                if (selectedTextView != null
                        && selectedTextView instanceof TextStickerView) {
                    if (textEditingMode) {
                        ((TextStickerView) selectedTextView).setTextAlpha(progress);
                    } else {
                        ((TextStickerView) selectedTextView).setBgAlpha(progress);
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Beautify Options
        noneOption.setOnClickListener(this);
        foodOption.setOnClickListener(this);
        landscapeOption.setOnClickListener(this);
        portraitOption.setOnClickListener(this);
        autoOption.setOnClickListener(this);
        closeBeautifyButton.setOnClickListener(this);
        doneBeautifyButton.setOnClickListener(this);
    }

    /**
     * Handles results by request code. 11 reloads the picture from AppState.tempBitmap. 111 and
     * 333 decode a picked image and send it to the crop screen. 369 adds the cropped picture as a
     * sticker, 222 adds or updates a text view, and 323 refreshes the premium label.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 11) {
            loadImage();
            updateOverlayLayout();
        } else if (requestCode == 369 && resultCode == RESULT_OK) {
            // After request 369 the picture waits in AppState.tempBitmap, and
            // onStickerSelected(-2) consumes it.
            if (AppState.tempBitmap != null) {
                onStickerSelected(-2);
            } else {
                Toast.makeText(this, "Failed To Add Image!", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 333 && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            // Adding an image: the picked URI is decoded with the screen size into
            // AppState.tempBitmap and sent to the crop screen, which returns as request 369.
            AppState.imagePath = data.getData().toString();
            try {
                AppState.tempBitmap = AssetReader.decodeUri(this,
                        Uri.parse(AppState.imagePath), screenWidth, screenHeight);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (AppState.tempBitmap != null) {
                AppState.cropRequested = true;
                startActivityForResult(
                        new Intent(this,
                                ZC_CropImageActivitySqurePic.class), 369);
            } else {
                Toast.makeText(this, "Fail to add image Sorry!!", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 111 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Replacing the picture: the pick is decoded into AppState.tempBitmap and sent to the
            // crop screen with request 11, whose result reloads the editor image. A failed decode
            // shows a toast and stops here.
            AppState.pickedUri = data.getData();
            if (AppState.pickedUri != null) {
                try {
                    AppState.tempBitmap = AssetReader.decodeUri(this,
                            AppState.pickedUri, screenWidth, screenHeight);
                    if (AppState.tempBitmap == null) {
                        Toast.makeText(this, "Can't Load This Image Sorry!!",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Image Not Found Please Select Another One !!",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                AppState.cropRequested = true;
                // Start CropActivity
                startActivityForResult(
                        new Intent(this, ZC_CropImageActivitySqurePic.class),
                        11);
            }
        } else if (resultCode == RESULT_OK && requestCode == 222) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            // TextActivity's extras are copied into a TextInfo, with a default for any missing
            // key.
            TextInfo info = new TextInfo();
            info.x = bundle.getInt("X", 0);
            info.y = bundle.getInt("Y", 0);
            info.width = bundle.getInt("wi", dpToPx(this, 200));
            info.height = bundle.getInt("he", dpToPx(this, 200));
            info.text = bundle.getString("text", "");
            info.fontName = bundle.getString("fontName", "");
            info.textColor = bundle.getInt("tColor", Color.parseColor("#4149b6"));
            info.textAlpha = bundle.getInt("tAlpha", 100);
            info.shadowColor = bundle.getInt("shadowColor", Color.parseColor("#7641b6"));
            info.shadowProg = bundle.getInt("shadowProg", 5);
            info.bgColor = bundle.getInt("bgColor", 0);
            info.bgDrawable = bundle.getString("bgDrawable", "0");
            info.bgAlpha = bundle.getInt("bgAlpha", 255);
            info.rotation = bundle.getFloat("rotation", 0f);
            info.fontPosition = bundle.getInt("fontPosition", 0);
            final TextStickerView textStickerView = new TextStickerView(this);
            // With an edit pending, the last child of stickerViewFrame is taken to be the edited
            // text view and receives the new info. Otherwise a new text view is added, selected
            // and wired to TextStickerCallback.
            if (textEditPending) {
                textEditPending = false;
                TextStickerView last = (TextStickerView) (stickerViewFrame.getChildAt(stickerViewFrame.getChildCount() - 1));
                last.setTextInfo(info);
            } else {
                hideBorders();
                stickerViewFrame.addView(textStickerView);
                textStickerView.setTextInfo(info);
                textStickerView.stickerListener = new TextStickerCallback(this);
                selectedTextView = textStickerView;
                textStickerView.setBorderVisibility(true);
            }
            // Opens the text editor panel on the text tab for the new or updated text.
            showSubPanel(1);
            textEditingLayout.setVisibility(View.VISIBLE);
            switchTextTarget(true);
        } else if (requestCode == 222) {
            // A cancelled text edit clears the pending flag and hides the borders.
            textEditPending = false;
            hideBorders();
        } else if (requestCode == 323) {
            if (AppConfig.adsRemoved) {
                stickersCountText.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void loadFacebookInterstitial() {
        // An existing Facebook ad that has not loaded is reloaded. Without one, a new ad is
        // created and loaded with a listener whose error handler loads a Google interstitial when
        // AdMob is not the configured network. An ad that is already loaded is left as is.
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            // Reload Ad Here
            interstitialAd.loadAd();
        } else if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this, AppConfig.fbInterstitial);
            InterstitialAdListener listener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    if (!AppConfig.useAdmob) {// Initialize Google Interstitial Ad
                        loadGoogleInterstitial();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            InterstitialAd.InterstitialLoadAdConfig config =
                    interstitialAd.buildLoadAdConfig().withAdListener(listener).build();
            interstitialAd.loadAd(config);
        }
    }

    /**
     * Requests a Google interstitial only while none is held. InterstitialLoadCallback receives the
     * result.
     */
    public final void loadGoogleInterstitial() {
        if (googleInterstitial == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, AppConfig.adInterstitial,
                    adRequest, new InterstitialLoadCallback(this));
        }
    }

    /**
     * Text sticker listener that gives the text sticker's edit and remove buttons access to this
     * screen.
     */
    public static class TextStickerCallback implements TextStickerView.StickerListener {
        /**
         * Screen whose selection fields and panels these callbacks change.
         */
        public final ZC_ProPhotoEditing editing;

        public TextStickerCallback(ZC_ProPhotoEditing editing) {
            this.editing = editing;
        }

        /**
         * A touched text becomes the selection, shows its border and loads its colour and alpha
         * into the text panel, as a touched sticker does for the sticker panel.
         */
        @Override
        public void onSelect(View view) {
            if (editing.selectedTextView != view) {
                editing.hideBorders();
                editing.selectedTextView = view;
                ((TextStickerView) view).setBorderVisibility(true);
                // Re-applying the current mode loads the new text's colour and alpha into the text
                // controls.
                editing.switchTextTarget(editing.textEditingMode);
            }
            // With the text editor gone, the text sub-panel is prepared and the sticker's border
            // turned off.
            if (editing.textEditingLayout.getVisibility() == View.GONE) {
                editing.showSubPanel(1);
                if (editing.selectedStickerView instanceof StickerView) {
                    ((StickerView) editing.selectedStickerView).setBorderVisibility(false);
                }
            }
        }

        @Override
        public void onTouchDown(View view) {
            // The text editor hides while the text is dragged and reappears on touch-up.
            if (editing.textEditingLayout.getVisibility() == View.VISIBLE) {
                editing.textEditingLayout.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onTouchUp(View view) {
            if (editing.textEditingLayout.getVisibility() != View.VISIBLE) {
                editing.textEditingLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
