package trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import e.a.a.a.scrapbook.StickerResetListener;
import e.a.a.a.scrapbook.BackClickListener;
import e.a.a.a.scrapbook.ClearClickListener;
import e.a.a.a.scrapbook.ApplyClickListener;
import e.a.a.a.scrapbook.SaveClickListener;
import e.a.a.a.scrapbook.FrameClickListener;
import e.a.a.a.scrapbook.BorderClickListener;
import e.a.a.a.scrapbook.TextureClickListener;
import e.a.a.a.scrapbook.ColorClickListener;
import e.a.a.a.scrapbook.StickerClickListener;
import e.a.a.a.scrapbook.FilterClickListener;
import e.a.a.a.scrapbook.EffectClickListener;
import e.a.a.a.scrapbook.HueSeekListener;
import e.a.a.a.scrapbook.AlphaSeekListener;
import e.a.a.a.scrapbook.ProgressCallback;
import e.a.a.a.scrapbook.DialogExitListener;
import e.a.a.a.scrapbook.DialogDismissListener;
import photoeditor.shared.ui.app.adapter.background.ColorAdapter;
import photoeditor.shared.ui.app.adapter.background.PatternAdapter;
import photoeditor.shared.ui.app.adapter.background.BackgroundsAdapter;
import photoeditor.shared.ui.app.adapter.SelectionListener;
import app.state.AppState;
import photoeditor.shared.ui.app.util.AspectRatio;
import photo.editor.app.core.views.sticker.component.StickerInfo;
import photo.editor.app.core.views.sticker.component.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import image.tools.helper.util.AssetReader;

import trending.photo.editor.ZombieCamera.R;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_CropImageActivitySqurePic;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_FaceActivity;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SaveActivity;

import uz.shift.colorpicker.LineColorPicker;

/**
 * Serves as the selection callback for the colour, pattern and stock-background lists
 * (onColorSelected, onPatternSelected, onPositionSelected) and as the click listener for the ten
 * aspect-ratio items handled in onClick.
 */
public class ScrapbookActivity extends AppCompatActivity implements SelectionListener, View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    public LinearLayout aspectRatioOptionButton;
    /**
     * Filled from the rainbow array resource in onCreate and handed to the line colour picker,
     * whose changes go to ProgressCallback.
     */
    public int[] rainbowColors;
    public LinearLayout enhanceOptionButton;
    public LinearLayout blurOptionButton;
    public LinearLayout colorOptionButton;
    public LinearLayout gradientOptionButton;
    public LinearLayout patternOptionButton;
    public LinearLayout backgroundsOptionButton;
    public RelativeLayout optionPanel;
    public LinearLayout mainOptionPanel;
    public ImageView addBackgroundButton;
    public ImageView originalImageIcon;
    public LinearLayout aspectRatioPanel;
    public LinearLayout blurBackgroundPanel;
    public LinearLayout colorPanel;
    public LinearLayout gradientPanel;
    public LinearLayout patternPanel;
    public LinearLayout borderColorPanel;
    public LinearLayout cuteBgPanel;
    public SeekBar blurSeekBar;
    /**
     * Screen width and height, read from AssetReader in onCreate. The source photo is scaled down
     * to this width, and picked images are decoded within these bounds.
     */
    public int maxImageWidth;
    public int maxImageHeight;
    /**
     * Solid colours from the androidcolors array. ColorAdapter is built from this same array, so
     * onColorSelected can index it directly with the adapter position.
     */
    public int[] androidColors;
    public ColorAdapter colorAdapter;
    public PatternAdapter patternAdapter;
    public BackgroundsAdapter backgroundsAdapter;
    /**
     * One scroller shared by all three lists. It is created near the end of onCreate, after the
     * adapters, and scrollToSelected reuses it for every scroll.
     */
    public LinearSmoothScroller smoothScroller;
    public LinearLayoutManager colorLayoutManager;
    public LinearLayoutManager patternLayoutManager;
    public LinearLayoutManager backgroundsLayoutManager;
    public ImageView newGradientButton;
    public ImageView randomGradientButton;
    /**
     * Gradient direction from 1 to 8: 1 top to bottom, 2 top-right to bottom-left, 3 right to
     * left, 4 bottom-right to top-left, 5 bottom to top, 6 bottom-left to top-right, 7 left to
     * right, 8 top-left to bottom-right.
     */
    public int gradientOrientationIndex = 1;
    /**
     * Start and end colours of the gradient. The new-gradient button and randomizeGradient replace
     * both with random opaque colours, while the rotate button keeps them.
     */
    public int[] gradientColors = new int[2];
    public GradientDrawable gradientDrawable;
    public LinearLayout progressLayout;
    public Animation slideUpAnimation;
    public ImageView addImageButton;
    public SeekBar opacitySeekBar;
    public SeekBar hueSeekBar;
    /**
     * The sticker whose border was last shown and whose alpha and hue the seek bars display. It is
     * typed as View, so every use checks instanceof StickerView first.
     */
    public View selectedSticker;
    public LinearLayout freeRatioItem;
    public ImageView backgroundImageView;
    public LinearLayout ratio1x1Item;
    public LinearLayout ratio2x3Item;
    public LinearLayout ratio3x2Item;
    public LinearLayout ratio3x4Item;
    public LinearLayout ratio4x3Item;
    public LinearLayout ratio4x6Item;
    public LinearLayout ratio6x4Item;
    public LinearLayout ratio9x16Item;
    public LinearLayout ratio16x9Item;
    public ImageView closeAdjustButton;
    public FrameLayout squarePictureLayout;
    public FrameLayout mainLayout;
    /**
     * The editable photo, never wider than maxImageWidth. Every blur, whether from the seek bar or
     * the original-image icon, is recomputed from this bitmap and not from a previous blur.
     */
    public Bitmap sourceBitmap;
    public RecyclerView colorRecyclerView;
    public RecyclerView patternRecyclerView;
    public ImageView backButton;
    public TextView doneButton;
    public LineColorPicker colorPicker;
    public TextView saveButton;
    public ImageView clearColorFilterButton;
    /**
     * Which kind of background is showing: 0 for a colour tint, gradient or stock background, 2
     * for a pattern, and 3 for the blurred photo. refreshPendingBackground only acts on 1 and 2,
     * because a pattern bitmap is built at the view's pixel size while the other kinds scale with
     * the view.
     */
    public int pendingAction = 3;
    /**
     * The 81 tile images for the pattern list, in the order PatternAdapter shows them;
     * onPatternSelected indexes this array with the adapter position.
     */
    public int[] patternDrawableIds = {R.drawable.ptn0, R.drawable.ptn1, R.drawable.ptn2, R.drawable.ptn3, R.drawable.ptn4, R.drawable.ptn5, R.drawable.ptn6, R.drawable.ptn7, R.drawable.ptn8, R.drawable.ptn9, R.drawable.ptn10, R.drawable.ptn11, R.drawable.ptn12, R.drawable.ptn13, R.drawable.ptn14, R.drawable.ptn15, R.drawable.ptn16, R.drawable.ptn17, R.drawable.ptn18, R.drawable.ptn19, R.drawable.ptn20, R.drawable.ptn21, R.drawable.ptn22, R.drawable.ptn23, R.drawable.ptn24, R.drawable.ptn25, R.drawable.ptn26, R.drawable.ptn27, R.drawable.ptn28, R.drawable.ptn29, R.drawable.ptn30, R.drawable.ptn31, R.drawable.ptn32, R.drawable.ptn33, R.drawable.ptn34, R.drawable.ptn35, R.drawable.ptn36, R.drawable.ptn37, R.drawable.ptn38, R.drawable.ptn39, R.drawable.ptn40, R.drawable.ptn41, R.drawable.ptn42, R.drawable.ptn43, R.drawable.ptn44, R.drawable.ptn45, R.drawable.ptn46, R.drawable.ptn47, R.drawable.ptn48, R.drawable.ptn49, R.drawable.ptn50, R.drawable.ptn51, R.drawable.ptn52, R.drawable.ptn53, R.drawable.ptn54, R.drawable.ptn55, R.drawable.ptn56, R.drawable.ptn57, R.drawable.ptn58, R.drawable.ptn59, R.drawable.ptn60, R.drawable.ptn61, R.drawable.ptn62, R.drawable.ptn63, R.drawable.ptn64, R.drawable.ptn65, R.drawable.ptn66, R.drawable.ptn67, R.drawable.ptn68, R.drawable.ptn69, R.drawable.ptn70, R.drawable.ptn71, R.drawable.ptn72, R.drawable.ptn73, R.drawable.ptn74, R.drawable.ptn75, R.drawable.ptn76, R.drawable.ptn77, R.drawable.ptn78, R.drawable.ptn79, R.drawable.ptn80};
    /**
     * The six stock backgrounds, indexed by BackgroundsAdapter position in onPositionSelected.
     */
    public int[] backgroundDrawableIds = {R.drawable.cutebg0, R.drawable.cutebg1, R.drawable.cutebg2, R.drawable.cutebg3, R.drawable.cutebg4, R.drawable.cutebg5};
    /**
     * The last pattern position chosen, kept so that refreshPendingBackground can rebuild the same
     * pattern at a new canvas size.
     */
    public int currentPatternIndex = 0;

    /**
     * Rebuilds gradientDrawable from gradientColors and gradientOrientationIndex and loads it into
     * the background view with a cross-fade. Unlike randomizeGradient it does not reset
     * pendingAction or the colour filter, so a tint chosen earlier through onColorSelected stays
     * painted over the gradient.
     */
    public static void applyGradient(ScrapbookActivity scrapbookActivity) {
        int i = scrapbookActivity.gradientOrientationIndex;
        // The index is always one of 1 to 8, because it starts at 1 and the rotate button only
        // cycles it through that range, so one branch always assigns the drawable.
        if (i == 1) {
            scrapbookActivity.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, scrapbookActivity.gradientColors);
        } else if (i == 2) {
            scrapbookActivity.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, scrapbookActivity.gradientColors);
        } else if (i == 3) {
            scrapbookActivity.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, scrapbookActivity.gradientColors);
        } else if (i == 4) {
            scrapbookActivity.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL, scrapbookActivity.gradientColors);
        } else if (i == 5) {
            scrapbookActivity.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, scrapbookActivity.gradientColors);
        } else if (i == 6) {
            scrapbookActivity.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, scrapbookActivity.gradientColors);
        } else if (i == 7) {
            scrapbookActivity.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, scrapbookActivity.gradientColors);
        } else if (i == 8) {
            scrapbookActivity.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, scrapbookActivity.gradientColors);
        }
        // A linear gradient ignores the radius set below.
        scrapbookActivity.gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        scrapbookActivity.gradientDrawable.setGradientRadius(300.0f);
        scrapbookActivity.gradientDrawable.setCornerRadius(0.0f);
        // Glide is given the drawable object itself. The cross-fade blends the new gradient over
        // whatever the view showed before.
        RequestBuilder<Drawable> request = Glide.with(scrapbookActivity).load(scrapbookActivity.gradientDrawable);
        request.transition(DrawableTransitionOptions.withCrossFade());
        request.into(scrapbookActivity.backgroundImageView);
    }

    /**
     * Registers a saved PNG with the media store by its absolute path in the _data column, so that
     * gallery apps list it. SaveImageTask calls this only below Android Q.
     */
    public static void addToMediaStore(ScrapbookActivity scrapbookActivity, File file) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_data", file.getAbsolutePath());
        contentValues.put("mime_type", "image/png");
        scrapbookActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * Tints the background with a solid colour. setColorFilter with a colour uses SRC_ATOP, which
     * paints androidColors[i] over every opaque pixel of the current image. The image underneath
     * is kept and shows again once the filter is cleared with 0.
     */
    @Override
    public void onColorSelected(int i) {
        this.pendingAction = 0;
        // The selections are static fields shared with the adapters, where -1 means nothing is
        // selected. An adapter is redrawn only when its highlight actually changes.
        if (PatternAdapter.selectedPosition != -1) {
            PatternAdapter.selectedPosition = -1;
            this.patternAdapter.notifyDataSetChanged();
        }
        if (BackgroundsAdapter.selectedPosition != -1) {
            BackgroundsAdapter.selectedPosition = -1;
            this.backgroundsAdapter.notifyDataSetChanged();
        }
        this.backgroundImageView.setColorFilter(this.androidColors[i]);
        // Scrolls the colour list so that the swatches next to the tapped one come into view.
        scrollToSelected(i, this.colorLayoutManager);
    }

    /**
     * Sizes squarePictureLayout to the ratio, as large as fits within the screen width and
     * mainLayout's height, and keeps it centred. Both branches treat getRatio() as width divided
     * by height.
     */
    public final void applyAspectRatio(AspectRatio aspectRatio) {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // This is the laid-out height, so a useful size needs mainLayout to have been measured
        // already. Before layout the height is 0.
        int height = this.mainLayout.getHeight();
        int[] size;
        // Portrait ratios start from the full height. For example, 9:16 gives a ratio of 0.5625,
        // and with a height of 1600 on a 1080-wide screen the width is 900, so the canvas is 900
        // by 1600.
        if (aspectRatio.height > aspectRatio.width) {
            int width = (int) (aspectRatio.getRatio() * height);
            int screenWidth = point.x;
            // If full height would make the canvas wider than the screen, the width is clamped
            // instead. For example, 2:3 with a height of 1700 would need 1133, so it becomes 1080
            // by 1620.
            if (width < screenWidth) {
                size = new int[]{width, height};
            } else {
                size = new int[]{screenWidth, (int) (screenWidth / aspectRatio.getRatio())};
            }
        } else {
            // Square and landscape ratios start from the full screen width. For example, 16:9 on a
            // 1080-wide screen gives height 607, and 1:1 gives 1080.
            int scaledHeight = (int) (point.x / aspectRatio.getRatio());
            // When the width-based height would not fit in mainLayout, the height becomes the
            // limit and the width is derived from it.
            if (scaledHeight > height) {
                size = new int[]{(int) (aspectRatio.getRatio() * height), height};
            } else {
                size = new int[]{point.x, scaledHeight};
            }
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size[0], size[1]);
        // The resized canvas stays centred inside the main layout.
        layoutParams.gravity = Gravity.CENTER;
        this.squarePictureLayout.setLayoutParams(layoutParams);
    }

    /**
     * Works like applyGradient but first draws two new random colours, clears any tint and marks
     * the background as kind 0, so that a ratio change leaves it alone.
     */
    public void randomizeGradient() {
        this.pendingAction = 0;
        this.backgroundImageView.setColorFilter(0);
        this.gradientColors[0] = randomColor();
        this.gradientColors[1] = randomColor();
        int i = this.gradientOrientationIndex;
        if (i == 1) {
            this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, this.gradientColors);
        } else if (i == 2) {
            this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, this.gradientColors);
        } else if (i == 3) {
            this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, this.gradientColors);
        } else if (i == 4) {
            this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL, this.gradientColors);
        } else if (i == 5) {
            this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, this.gradientColors);
        } else if (i == 6) {
            this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, this.gradientColors);
        } else if (i == 7) {
            this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, this.gradientColors);
        } else if (i == 8) {
            this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, this.gradientColors);
        }
        this.gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        this.gradientDrawable.setGradientRadius(300.0f);
        this.gradientDrawable.setCornerRadius(0.0f);
        RequestBuilder<Drawable> request = Glide.with(this).load(this.gradientDrawable);
        request.transition(DrawableTransitionOptions.withCrossFade());
        request.into(this.backgroundImageView);
    }

    /**
     * Hides all seven sub-panels first, so that at most the requested one is visible afterwards.
     * With null it returns to the main bar; with a panel it shows that panel inside optionPanel
     * and slides optionPanel up.
     */
    public final void showOptionPanel(View view) {
        this.gradientPanel.setVisibility(View.GONE);
        this.borderColorPanel.setVisibility(View.GONE);
        this.colorPanel.setVisibility(View.GONE);
        this.blurBackgroundPanel.setVisibility(View.GONE);
        this.patternPanel.setVisibility(View.GONE);
        this.aspectRatioPanel.setVisibility(View.GONE);
        this.cuteBgPanel.setVisibility(View.GONE);
        if (view == null) {
            this.mainOptionPanel.setVisibility(View.VISIBLE);
            this.optionPanel.setVisibility(View.GONE);
        } else {
            // The main bar is made INVISIBLE rather than GONE. onBackPressed checks for exactly
            // this state to decide whether back should close the panel or ask to exit.
            this.mainOptionPanel.setVisibility(View.INVISIBLE);
            view.setVisibility(View.VISIBLE);
            this.optionPanel.setVisibility(View.VISIBLE);
            this.optionPanel.startAnimation(this.slideUpAnimation);
        }
    }

    /**
     * Puts the bitmap on the canvas as a 200 by 200 dp StickerView centred in squarePictureLayout,
     * selects it and opens the adjust panel. For example, on a 1080 px canvas at density 3,
     * dpToPx(100) is 300, so x is 540 - 300 = 240 and the sticker spans 240 to 840.
     */
    public void addSticker(Bitmap bitmap) {
        // The previous sticker loses its border before the new one becomes selectedSticker.
        deselectSticker();
        StickerView.mode = 1;
        StickerInfo stickerInfo = new StickerInfo();
        stickerInfo.x = (squarePictureLayout.getWidth() / 2) - dpToPx(this, 100);
        stickerInfo.y = (squarePictureLayout.getHeight() / 2) - dpToPx(this, 100);
        stickerInfo.width = dpToPx(this, 200);
        stickerInfo.height = dpToPx(this, 200);
        stickerInfo.rotation = 0.0f;
        stickerInfo.bitmap = bitmap;
        stickerInfo.type = "STICKER3";
        final StickerView stickerView = new StickerView(this);
        stickerView.setComponentInfo(stickerInfo);
        squarePictureLayout.addView(stickerView);
        // Ties this sticker to the shared selection. Selecting it makes it selectedSticker and
        // loads its alpha and hue into the seek bars. A touch hides the panel while the finger is
        // down, and releasing it opens the adjust panel.
        stickerView.listener = new StickerView.StickerViewListener() {
            @Override
            public void onSelect(View view) {
                // Tapping the sticker that is already selected skips reloading the seek bars and
                // only shows its border again.
                if (view != ScrapbookActivity.this.selectedSticker) {
                    ScrapbookActivity.this.deselectSticker();
                    ScrapbookActivity.this.selectedSticker = view;
                    if (ScrapbookActivity.this.selectedSticker instanceof StickerView) {
                        ScrapbookActivity.this.opacitySeekBar.setProgress(((StickerView) ScrapbookActivity.this.selectedSticker).getAlphaProg());
                        ScrapbookActivity.this.hueSeekBar.setProgress(((StickerView) ScrapbookActivity.this.selectedSticker).getHueProg());
                    }
                }
                stickerView.setBorderVisibility(true);
            }

            @Override
            public void onTouchUp(View view) {
                // Releasing the sticker opens its adjust panel if no panel is showing.
                if (ScrapbookActivity.this.optionPanel.getVisibility() != View.VISIBLE) {
                    ScrapbookActivity.this.showOptionPanel(ScrapbookActivity.this.borderColorPanel);
                }
            }

            @Override
            public void onTouchDown(View view) {
                // INVISIBLE keeps the panel's space while the sticker is dragged, and because the
                // panel is then not VISIBLE, onTouchUp brings up the adjust panel through
                // showOptionPanel.
                if (ScrapbookActivity.this.optionPanel.getVisibility() == View.VISIBLE) {
                    ScrapbookActivity.this.optionPanel.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onEdit(View view, String info) {
            }

            @Override
            public void onDelete() {
            }
        };
        stickerView.setBorderVisibility(true);
        this.selectedSticker = stickerView;
        // The seek bars are set to the new sticker's values, so the adjust panel opens showing
        // them.
        this.opacitySeekBar.setProgress(stickerView.getAlphaProg());
        this.hueSeekBar.setProgress(((StickerView) this.selectedSticker).getHueProg());
        showOptionPanel(this.borderColorPanel);
        // The bitmap now belongs to the sticker, so the shared AppState slot is emptied. For the
        // sticker added from onCreate the slot was already cleared there.
        AppState.tempBitmap = null;
        System.gc();
    }

    // Picks a smooth-scroll target around the selected item so it stays in view.
    public final void scrollToSelected(int i, LinearLayoutManager manager) {
        try {
            // When i is the first or second visible item, the target is one or two positions
            // before it, never below 0, so that earlier items slide into view. For example, with 5
            // as the first visible item, tapping 6 targets 4.
            if (manager.findFirstVisibleItemPosition() == i) {
                if (i == 0) {
                    this.smoothScroller.setTargetPosition(0);
                } else if (i == 1) {
                    this.smoothScroller.setTargetPosition(0);
                } else {
                    this.smoothScroller.setTargetPosition(i - 1);
                }
            } else if (manager.findFirstVisibleItemPosition() + 1 == i) {
                if (i == 0) {
                    this.smoothScroller.setTargetPosition(0);
                } else if (i == 1) {
                    this.smoothScroller.setTargetPosition(0);
                } else if (i == 2) {
                    this.smoothScroller.setTargetPosition(i - 1);
                } else {
                    this.smoothScroller.setTargetPosition(i - 2);
                }
            } else if (manager.findFirstCompletelyVisibleItemPosition() == i) {
                if (i == 0) {
                    this.smoothScroller.setTargetPosition(0);
                } else if (i == 1) {
                    this.smoothScroller.setTargetPosition(0);
                } else {
                    this.smoothScroller.setTargetPosition(i - 1);
                }
            } else if (manager.findFirstCompletelyVisibleItemPosition() + 1 == i) {
                if (i == 0) {
                    this.smoothScroller.setTargetPosition(0);
                } else if (i == 1) {
                    this.smoothScroller.setTargetPosition(0);
                } else if (i == 2) {
                    this.smoothScroller.setTargetPosition(i - 1);
                } else {
                    this.smoothScroller.setTargetPosition(i - 2);
                }
            } else if (manager.findLastVisibleItemPosition() + 1 == i) {
                this.smoothScroller.setTargetPosition(i + 1);
            } else if (manager.findLastCompletelyVisibleItemPosition() + 1 == i) {
                this.smoothScroller.setTargetPosition(i + 2);
            } else if (manager.findLastVisibleItemPosition() == i) {
                this.smoothScroller.setTargetPosition(i + 1);
            } else if (manager.findLastCompletelyVisibleItemPosition() == i) {
                this.smoothScroller.setTargetPosition(i + 1);
            }
        } catch (NumberFormatException ignored) {
            return;
        }
        // An exception from starting the scroll is swallowed, so a failed scroll leaves the
        // selection that was already applied in place.
        try {
            manager.startSmoothScroll(this.smoothScroller);
        } catch (Exception ignored) {
        }
    }

    // Downscales the bitmap before blurring to keep the blur cheap.
    public Bitmap blurBitmap(Bitmap bitmap, int radius) {
        // For example, a 1080 by 1440 photo becomes 432 by 576 before blurring. The result stays
        // at that size and the ImageView scales it back up, which also spreads the blur further
        // across the picture.
        Bitmap input = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.4f),
                Math.round(bitmap.getHeight() * 0.4f), false);
        // The output starts as a copy of the scaled input, so it has the same size and config that
        // the output Allocation needs.
        Bitmap output = Bitmap.createBitmap(input);
        RenderScript renderScript = RenderScript.create(this);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, input);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, output);
        blur.setRadius(radius);
        blur.setInput(inputAllocation);
        // forEach runs the blur over every pixel into the output allocation, and copyTo writes the
        // result back into the Java bitmap.
        blur.forEach(outputAllocation);
        outputAllocation.copyTo(output);
        // Destroying the context also frees the script and allocations made with it.
        renderScript.destroy();
        return output;
    }

    // Re-applies the pattern or gradient background after the canvas size changed.
    public final void refreshPendingBackground() {
        int i = this.pendingAction;
        // Colour-tint and blurred-photo backgrounds scale with the view and need no redraw. The
        // view is hidden first so that the old tiles do not show at the wrong size, and the
        // pattern is rebuilt 10 ms later, after the layout pass has given backgroundImageView its
        // new size. onPatternSelected then makes the view visible again.
        if (i != 3 && i != 0) {
            this.backgroundImageView.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // pendingAction is read again when the runnable runs, so a background chosen
                    // during the 10 ms gap decides what is redrawn.
                    int i = ScrapbookActivity.this.pendingAction;
                    if (i == 1) {
                        ScrapbookActivity.this.restoreBackground();
                    } else if (i == 2) {
                        ScrapbookActivity.this.onPatternSelected(ScrapbookActivity.this.currentPatternIndex);
                    }
                }
            }, 10);
        }
    }

    /**
     * Uses the system display density and truncates toward zero. For example, 200 dp at density
     * 2.625 gives 525 px.
     */
    public int dpToPx(Context context, int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Alpha is fixed at 255 so gradients stay opaque, and each colour channel is drawn from 0 to
     * 255 inclusive.
     */
    public int randomColor() {
        Random random = new Random();
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    /**
     * Builds a width by height bitmap filled with the resource image repeated in both directions
     * from the top-left corner, so the tiles keep their native pixel size whatever the canvas
     * size. After an OutOfMemoryError it returns null, having already shown a toast and called
     * finish.
     */
    public final Bitmap createTiledPattern(int resId, int width, int height) {
        Rect rect = new Rect(0, 0, width, height);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(BitmapFactory.decodeResource(getResources(), resId, new BitmapFactory.Options()),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        Bitmap bitmap = null;
        try {
            // If the view has not been laid out, width or height is 0 and createBitmap throws
            // IllegalArgumentException. That exception is not caught here but in
            // onPatternSelected.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawRect(rect, paint);
        } catch (OutOfMemoryError ignored) {
            Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
            finish();
        }
        return bitmap;
    }

    /**
     * The bitmap size is the view's laid-out size, which also holds for the free ratio's
     * MATCH_PARENT params.
     */
    public Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Lays the view out again at its current bounds, then draw() renders it and all its
        // children, stickers included, into the bitmap.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Clears the background of all ten ratio items and then gives the highlight drawable to the
     * tapped one only, so just that item looks selected.
     */
    public final void highlightRatioItem(View view) {
        try {
            this.freeRatioItem.setBackgroundResource(0);
            this.ratio1x1Item.setBackgroundResource(0);
            this.ratio2x3Item.setBackgroundResource(0);
            this.ratio3x2Item.setBackgroundResource(0);
            this.ratio3x4Item.setBackgroundResource(0);
            this.ratio4x3Item.setBackgroundResource(0);
            this.ratio4x6Item.setBackgroundResource(0);
            this.ratio6x4Item.setBackgroundResource(0);
            this.ratio9x16Item.setBackgroundResource(0);
            this.ratio16x9Item.setBackgroundResource(0);
        } catch (Exception ignored) {
        }
        view.setBackgroundResource(R.drawable.gradientbg1);
    }

    /**
     * Hides the current sticker's border but leaves selectedSticker pointing at it. Tapping that
     * sticker again therefore restores the border without reloading the seek bars.
     */
    public void deselectSticker() {
        View view = this.selectedSticker;
        if (view != null && (view instanceof StickerView)) {
            ((StickerView) view).setBorderVisibility(false);
        }
    }

    /**
     * Colours the selected sticker. The hue is reset to 0 on both the sticker and the seek bar
     * first, so the hue control reads 0 next to the new colour filter. Any exception is swallowed.
     */
    public final void setStickerColor(int color) {
        try {
            if (this.selectedSticker != null && this.selectedSticker instanceof StickerView) {
                ((StickerView) this.selectedSticker).setHueProg(0);
                this.hueSeekBar.setProgress(0);
                ((StickerView) this.selectedSticker).setStickerColorFilter(color);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows background i in the background view. Like a solid colour it scales with the view
     * (pendingAction 0), and it clears the colour and pattern selections.
     */
    @Override
    public void onPositionSelected(int i) {
        this.pendingAction = 0;
        if (ColorAdapter.selectedPosition != -1) {
            ColorAdapter.selectedPosition = -1;
            this.colorAdapter.notifyDataSetChanged();
        }
        if (PatternAdapter.selectedPosition != -1) {
            PatternAdapter.selectedPosition = -1;
            this.patternAdapter.notifyDataSetChanged();
        }
        // The filter is cleared here because a tint chosen earlier would otherwise paint over the
        // whole stock image.
        this.backgroundImageView.setColorFilter(0);
        this.backgroundImageView.setImageResource(this.backgroundDrawableIds[i]);
        scrollToSelected(i, this.backgroundsLayoutManager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The cropped image arrives in AppState.tempBitmap. If it is null, the flow ends with a
        // message and the current background stays.
        if (requestCode == 246 && resultCode == RESULT_OK) {
            if (AppState.tempBitmap == null) {
                Toast.makeText(this, "Can Not Handle This Image Please Choose another One !!", Toast.LENGTH_LONG).show();
                return;
            }
            // Setting the progress can fire onProgressChanged, which still blurs the old
            // sourceBitmap. The blur of the new photo set below replaces that result.
            this.blurSeekBar.setProgress(5);
            try {
                this.sourceBitmap = AppState.tempBitmap;
            } catch (OutOfMemoryError ignored) {
                Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // Wider images are scaled to maxImageWidth with their aspect kept, using integer
            // maths. For example, 2160 by 2880 on a 1080-wide screen becomes 1080 by 1440.
            if (this.sourceBitmap.getWidth() > this.maxImageWidth) {
                this.sourceBitmap = AssetReader.scaleBitmap(this.sourceBitmap, this.maxImageWidth, (this.sourceBitmap.getHeight() * this.maxImageWidth) / this.sourceBitmap.getWidth());
            }
            AppState.tempBitmap = null;
            System.gc();
            Bitmap blurImage;
            try {
                blurImage = blurBitmap(this.sourceBitmap, 25);
            } catch (Exception ignored) {
                Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // The same blur feeds the small preview icon, which can later be tapped to restore
            // this blurred background.
            RequestBuilder<Drawable> request = Glide.with(this).load(blurImage);
            request.thumbnail(0.1f);
            request.into(this.originalImageIcon);
            this.backgroundImageView.setImageBitmap(blurImage);
            this.backgroundImageView.setColorFilter(0);
            // pendingAction 3 and the cleared adapter selections mark the blurred photo as the
            // current background.
            this.pendingAction = 3;
            if (ColorAdapter.selectedPosition != -1) {
                ColorAdapter.selectedPosition = -1;
                this.colorAdapter.notifyDataSetChanged();
            }
            if (BackgroundsAdapter.selectedPosition != -1) {
                BackgroundsAdapter.selectedPosition = -1;
                this.backgroundsAdapter.notifyDataSetChanged();
            }
            if (PatternAdapter.selectedPosition != -1) {
                PatternAdapter.selectedPosition = -1;
                this.patternAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 369 && resultCode == RESULT_OK) {
            // A cropped image for the sticker path is added straight to the canvas. Without one,
            // only a toast is shown.
            Bitmap bitmap = AppState.tempBitmap;
            if (bitmap == null) {
                Toast.makeText(this, "Failed To Add Image!", Toast.LENGTH_SHORT).show();
                return;
            }
            addSticker(bitmap);
        } else if (requestCode == 120 && resultCode == RESULT_OK) {
            try {
                // The picked Uri is stored in AppState before decoding. Any unexpected exception
                // in this branch ends in the same failure toast.
                AppState.pickedUri = intent.getData();
                if (AppState.pickedUri == null) {
                    Toast.makeText(this, "Failed To Add Image!", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // A decoding IOException is only logged, and the null check below then reports
                    // the failure to the user.
                    AppState.tempBitmap = AssetReader.decodeUri(this, AppState.pickedUri, this.maxImageWidth, this.maxImageHeight);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (AppState.tempBitmap != null) {
                    AppState.cropRequested = true;
                    startActivityForResult(new Intent(this, ZC_CropImageActivitySqurePic.class), 369);
                } else {
                    Toast.makeText(this, "Fail to add image Sorry!!", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, "Failed To Add Image!", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 111 && resultCode == RESULT_OK && intent != null && intent.getData() != null) {
            AppState.pickedUri = intent.getData();
            AppState.cropRequested = true;
            try {
                // The picked image is decoded within the screen bounds. A null result or an
                // exception stops the flow before the crop screen opens.
                AppState.tempBitmap = AssetReader.decodeUri(this, AppState.pickedUri, this.maxImageWidth, this.maxImageHeight);
                if (AppState.tempBitmap == null) {
                    Toast.makeText(this, "Can't Load This Image Sorry!!", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Can Not Handle This Image Sorry !!", Toast.LENGTH_SHORT).show();
                return;
            }
            if (AppState.pickedUri != null) {
                startActivityForResult(new Intent(this, ZC_CropImageActivitySqurePic.class), 246);
            }
        } else if (requestCode == 555 && resultCode == RESULT_OK) {
            // A 555 result finishes this activity as well.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel, since the main bar is INVISIBLE then. Only when the
        // main bar is showing does back ask whether to leave without saving.
        if (this.mainOptionPanel.getVisibility() == View.INVISIBLE) {
            showOptionPanel(null);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are You Sure ?");
        builder.setMessage("Do You Wanna EXIT Without Saving Your Editing ?");
        DialogExitListener yesListener = new DialogExitListener(this, 0);
        builder.setPositiveButton("Yes", yesListener);
        DialogDismissListener noListener = new DialogDismissListener(this);
        builder.setNegativeButton("No", noListener);
        builder.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lll_1_1:
                highlightRatioItem(this.ratio1x1Item);
                applyAspectRatio(new AspectRatio(1, 1));
                refreshPendingBackground();
                return;
            case R.id.lll_2_3:
                highlightRatioItem(this.ratio2x3Item);
                applyAspectRatio(new AspectRatio(2, 3));
                refreshPendingBackground();
                return;
            case R.id.lll_3_2:
                highlightRatioItem(this.ratio3x2Item);
                applyAspectRatio(new AspectRatio(3, 2));
                refreshPendingBackground();
                return;
            case R.id.lll_3_4:
                highlightRatioItem(this.ratio3x4Item);
                applyAspectRatio(new AspectRatio(3, 4));
                refreshPendingBackground();
                return;
            case R.id.lll_4_3:
                highlightRatioItem(this.ratio4x3Item);
                applyAspectRatio(new AspectRatio(4, 3));
                refreshPendingBackground();
                return;
            case R.id.lll_4_6:
                highlightRatioItem(this.ratio4x6Item);
                applyAspectRatio(new AspectRatio(4, 6));
                refreshPendingBackground();
                return;
            case R.id.lll_6_4:
                highlightRatioItem(this.ratio6x4Item);
                applyAspectRatio(new AspectRatio(6, 4));
                refreshPendingBackground();
                return;
            case R.id.lll_9_16:
                highlightRatioItem(this.ratio9x16Item);
                applyAspectRatio(new AspectRatio(9, 16));
                refreshPendingBackground();
                return;
            case R.id.lll_16_9:
                highlightRatioItem(this.ratio16x9Item);
                applyAspectRatio(new AspectRatio(16, 9));
                refreshPendingBackground();
                return;
            case R.id.lll_free:
                highlightRatioItem(this.freeRatioItem);
                this.squarePictureLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                return;
            default:
                return;
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        // Wires up the views, takes the photo out of AppState.tempBitmap (finishing if there is
        // none), builds the three chooser lists, blurs the photo into the background and, 500 ms
        // later, adds the photo as the first sticker. The delay matters because addSticker centres
        // the sticker using squarePictureLayout's width and height, which are 0 before layout.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_scapbook);

        this.addImageButton = findViewById(R.id.addImage);
        this.addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_PICK is used when some app can handle it, with ACTION_GET_CONTENT as the
                // fallback. Both answer under 120, the sticker path.
                Intent pickPhotoIntent = new Intent();
                pickPhotoIntent.setType("image/*");
                pickPhotoIntent.setAction(Intent.ACTION_PICK);
                if (pickPhotoIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(pickPhotoIntent, 120);
                } else {
                    Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    getContentIntent.setType("image/*");
                    startActivityForResult(getContentIntent, 120);
                }
            }
        });
        this.newGradientButton = findViewById(R.id.newgradient);
        this.randomGradientButton = findViewById(R.id.randomgradient);
        this.progressLayout = findViewById(R.id.progreebarLL);
        this.slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        this.newGradientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Draws two new random colours and redraws in the current direction.
                ScrapbookActivity.this.gradientColors[0] = ScrapbookActivity.this.randomColor();
                ScrapbookActivity.this.gradientColors[1] = ScrapbookActivity.this.randomColor();
                ScrapbookActivity.applyGradient(ScrapbookActivity.this);
            }
        });
        this.randomGradientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps the direction one of eight places and redraws with the same colours; 8
                // wraps to 1.
                int i = ScrapbookActivity.this.gradientOrientationIndex;
                if (i == 1) {
                    ScrapbookActivity.this.gradientOrientationIndex = 2;
                } else if (i == 2) {
                    ScrapbookActivity.this.gradientOrientationIndex = 3;
                } else if (i == 3) {
                    ScrapbookActivity.this.gradientOrientationIndex = 4;
                } else if (i == 4) {
                    ScrapbookActivity.this.gradientOrientationIndex = 5;
                } else if (i == 5) {
                    ScrapbookActivity.this.gradientOrientationIndex = 6;
                } else if (i == 6) {
                    ScrapbookActivity.this.gradientOrientationIndex = 7;
                } else if (i == 7) {
                    ScrapbookActivity.this.gradientOrientationIndex = 8;
                } else if (i == 8) {
                    ScrapbookActivity.this.gradientOrientationIndex = 1;
                }
                ScrapbookActivity.applyGradient(ScrapbookActivity.this);
            }
        });
        this.opacitySeekBar = findViewById(R.id.opacity_seekbar);
        this.hueSeekBar = findViewById(R.id.hue_seekbar);
        this.hueSeekBar.setOnSeekBarChangeListener(new HueSeekListener(this));
        this.opacitySeekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));
        this.aspectRatioPanel = findViewById(R.id.aspect_ratio_LL);
        this.blurBackgroundPanel = findViewById(R.id.blurbg_LL);
        this.colorPanel = findViewById(R.id.color_LL);
        this.gradientPanel = findViewById(R.id.gradient_LL);
        this.patternPanel = findViewById(R.id.pattern_LL);
        this.cuteBgPanel = findViewById(R.id.cutebg_LL);
        this.borderColorPanel = findViewById(R.id.border_color_LL);
        this.blurSeekBar = findViewById(R.id.blurseekbar);
        this.optionPanel = findViewById(R.id.optionLL);
        this.mainOptionPanel = findViewById(R.id.main_optionLL);
        this.addBackgroundButton = findViewById(R.id.addbg);
        // Clips the image to the outline of its background drawable, a call available from
        // Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.addBackgroundButton.setClipToOutline(true);
        }
        this.addBackgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same picker choice as the add-image button, but it answers under 111, the
                // background path.
                Intent pickPhotoIntent = new Intent();
                pickPhotoIntent.setType("image/*");
                pickPhotoIntent.setAction(Intent.ACTION_PICK);
                if (pickPhotoIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(pickPhotoIntent, 111);
                } else {
                    Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    getContentIntent.setType("image/*");
                    startActivityForResult(getContentIntent, 111);
                }
            }
        });
        this.originalImageIcon = findViewById(R.id.original_img_icon);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.originalImageIcon.setClipToOutline(true);
        }
        this.originalImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the blurred photo at radius 25 after clearing any tint. Setting the
                // seek bar to 5 can also trigger a redraw through its listener first.
                ScrapbookActivity.this.backgroundImageView.setColorFilter(0);
                ScrapbookActivity.this.blurSeekBar.setProgress(5);
                ScrapbookActivity.this.backgroundImageView.setImageBitmap(ScrapbookActivity.this.blurBitmap(ScrapbookActivity.this.sourceBitmap, 25));
            }
        });
        this.enhanceOptionButton = findViewById(R.id.OP_enhance);
        this.aspectRatioOptionButton = findViewById(R.id.OP_aspectration);
        this.blurOptionButton = findViewById(R.id.OP_blur);
        this.colorOptionButton = findViewById(R.id.OP_color);
        this.gradientOptionButton = findViewById(R.id.OP_gradient);
        this.patternOptionButton = findViewById(R.id.OP_patturn);
        this.backgroundsOptionButton = findViewById(R.id.OP_bgs);
        this.backButton = findViewById(R.id.back);
        this.doneButton = findViewById(R.id.done);
        this.saveButton = findViewById(R.id.save);
        this.colorRecyclerView = findViewById(R.id.colorHV);
        this.patternRecyclerView = findViewById(R.id.patternHV);
        RecyclerView recyclerView = findViewById(R.id.cutebgHV);
        this.mainLayout = findViewById(R.id.mainLL);
        this.squarePictureLayout = findViewById(R.id.squrepicRL);
        this.closeAdjustButton = findViewById(R.id.closesickeradjust);
        this.clearColorFilterButton = findViewById(R.id.clearColorFilter);
        // Copies the rainbow colours out of the TypedArray before recycling it, because the array
        // must not be read after recycle.
        TypedArray obtainTypedArray = getApplication().getResources().obtainTypedArray(R.array.rainbow);
        this.rainbowColors = new int[obtainTypedArray.length()];
        for (int i = 0; i < obtainTypedArray.length(); i++) {
            this.rainbowColors[i] = obtainTypedArray.getColor(i, 0);
        }
        obtainTypedArray.recycle();
        this.colorPicker = findViewById(R.id.horizontalPicker2);
        this.colorPicker.setColors(this.rainbowColors);
        this.colorPicker.setSelectedColor(this.rainbowColors[0]);
        this.colorPicker.setOnColorChangedListener(new ProgressCallback(this));
        // The canvas starts as a square of screen width, which matches the 1:1 item highlighted at
        // the end of onCreate.
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        this.squarePictureLayout.setLayoutParams(new FrameLayout.LayoutParams(widthPixels, widthPixels, Gravity.CENTER));
        this.backgroundImageView = findViewById(R.id.bgsqureimgview);
        // Tapping the bare background closes any panel and removes the current sticker's border.
        this.backgroundImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScrapbookActivity.this.showOptionPanel(null);
                ScrapbookActivity.this.deselectSticker();
            }
        });
        this.freeRatioItem = findViewById(R.id.lll_free);
        this.freeRatioItem.setOnClickListener(this);
        this.ratio1x1Item = findViewById(R.id.lll_1_1);
        this.ratio1x1Item.setOnClickListener(this);
        this.ratio3x4Item = findViewById(R.id.lll_3_4);
        this.ratio3x4Item.setOnClickListener(this);
        this.ratio2x3Item = findViewById(R.id.lll_2_3);
        this.ratio2x3Item.setOnClickListener(this);
        this.ratio3x2Item = findViewById(R.id.lll_3_2);
        this.ratio3x2Item.setOnClickListener(this);
        this.ratio4x3Item = findViewById(R.id.lll_4_3);
        this.ratio4x3Item.setOnClickListener(this);
        this.ratio4x6Item = findViewById(R.id.lll_4_6);
        this.ratio4x6Item.setOnClickListener(this);
        this.ratio6x4Item = findViewById(R.id.lll_6_4);
        this.ratio6x4Item.setOnClickListener(this);
        this.ratio9x16Item = findViewById(R.id.lll_9_16);
        this.ratio9x16Item.setOnClickListener(this);
        this.ratio16x9Item = findViewById(R.id.lll_16_9);
        this.ratio16x9Item.setOnClickListener(this);
        try {
            // The photo comes from the shared slot that the previous screen filled. Without it
            // this screen cannot work, so it finishes right away.
            this.sourceBitmap = AppState.tempBitmap;
        } catch (OutOfMemoryError ignored) {
            Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (this.sourceBitmap == null) {
            Toast.makeText(this, "Can not Handle This Image Please Choose Another One !!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // The screen bounds are read only after the null check. Later picks in onActivityResult
        // are decoded within them too.
        this.maxImageWidth = AssetReader.getScreenWidth(this);
        this.maxImageHeight = AssetReader.getScreenHeight(this);
        if (this.sourceBitmap.getWidth() > this.maxImageWidth) {
            this.sourceBitmap = AssetReader.scaleBitmap(this.sourceBitmap, this.maxImageWidth, (this.sourceBitmap.getHeight() * this.maxImageWidth) / this.sourceBitmap.getWidth());
        }
        AppState.tempBitmap = null;
        System.gc();
        this.clearColorFilterButton.setOnClickListener(new StickerResetListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.closeAdjustButton.setOnClickListener(new ClearClickListener(this));
        this.doneButton.setOnClickListener(new ApplyClickListener(this));
        this.saveButton.setOnClickListener(new SaveClickListener(this));
        this.enhanceOptionButton.setOnClickListener(new FrameClickListener(this));
        this.aspectRatioOptionButton.setOnClickListener(new BorderClickListener(this));
        this.blurOptionButton.setOnClickListener(new TextureClickListener(this));
        this.colorOptionButton.setOnClickListener(new ColorClickListener(this));
        this.gradientOptionButton.setOnClickListener(new StickerClickListener(this));
        this.patternOptionButton.setOnClickListener(new FilterClickListener(this));
        this.backgroundsOptionButton.setOnClickListener(new EffectClickListener(this));
        try {
            // Reads the solid colours in resource order, and the ColorAdapter below receives this
            // same array.
            TypedArray typedArray = getApplication().getResources().obtainTypedArray(R.array.androidcolors);
            int[] colors = new int[typedArray.length()];
            for (int i = 0; i < typedArray.length(); i++) {
                colors[i] = typedArray.getColor(i, 0);
            }
            typedArray.recycle();
            this.androidColors = colors;
        } catch (Exception ignored) {
        }
        // Each list gets its own horizontal layout manager, and scrollToSelected is given it to
        // find the visible positions.
        this.colorLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        this.colorRecyclerView.setHasFixedSize(true);
        this.colorRecyclerView.setLayoutManager(this.colorLayoutManager);
        this.colorAdapter = new ColorAdapter(this, this.androidColors);
        this.colorRecyclerView.setAdapter(this.colorAdapter);
        this.patternLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        this.patternRecyclerView.setHasFixedSize(true);
        this.patternRecyclerView.setLayoutManager(this.patternLayoutManager);
        this.patternAdapter = new PatternAdapter(this, this.patternDrawableIds);
        this.patternRecyclerView.setAdapter(this.patternAdapter);
        this.backgroundsLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(this.backgroundsLayoutManager);
        this.backgroundsAdapter = new BackgroundsAdapter(this, this.backgroundDrawableIds);
        recyclerView.setAdapter(this.backgroundsAdapter);
        this.blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ScrapbookActivity.this.backgroundImageView.setColorFilter(0);
                ScrapbookActivity.this.backgroundImageView.setImageBitmap(ScrapbookActivity.this.blurBitmap(ScrapbookActivity.this.sourceBitmap, (progress + 1) * 5));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only when the finger is released does the blur become the recorded background
                // kind and the other list selections get cleared.
                ScrapbookActivity.this.pendingAction = 3;
                if (ColorAdapter.selectedPosition != -1) {
                    ColorAdapter.selectedPosition = -1;
                    ScrapbookActivity.this.colorAdapter.notifyDataSetChanged();
                }
                if (BackgroundsAdapter.selectedPosition != -1) {
                    BackgroundsAdapter.selectedPosition = -1;
                    ScrapbookActivity.this.backgroundsAdapter.notifyDataSetChanged();
                }
                if (PatternAdapter.selectedPosition != -1) {
                    PatternAdapter.selectedPosition = -1;
                    ScrapbookActivity.this.patternAdapter.notifyDataSetChanged();
                }
            }
        });
        Bitmap blurImage;
        try {
            // If the first blur fails, the screen shows a low-memory message and finishes before
            // any further setup.
            blurImage = blurBitmap(this.sourceBitmap, 25);
        } catch (Exception ignored) {
            Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The same blurred bitmap feeds the background with a cross-fade and the small preview
        // icon as a thumbnail.
        RequestBuilder<Drawable> request = Glide.with(this).load(blurImage);
        request.transition(DrawableTransitionOptions.withCrossFade());
        request.into(this.backgroundImageView);
        request = Glide.with(this).load(blurImage);
        request.thumbnail(0.1f);
        request.into(this.originalImageIcon);
        System.gc();
        this.backgroundImageView.setColorFilter(0);
        showOptionPanel(null);
        // calculateSpeedPerPixel returns milliseconds per pixel and densityDpi is pixels per inch,
        // so scrolling runs at 300 ms per inch. For example, at 480 dpi that is 0.625 ms per
        // pixel.
        this.smoothScroller = new LinearSmoothScroller(this) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 300.0f / displayMetrics.densityDpi;
            }
        };
        // Adds the photo as a sticker once the first layout has given squarePictureLayout a size.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ScrapbookActivity.this.addSticker(ScrapbookActivity.this.sourceBitmap);
            }
        }, 500);
        highlightRatioItem(this.ratio1x1Item);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this screen in the shared AppState each time it returns to the foreground.
        AppState.selectedOption = 4;
    }

    @Override
    public void onPatternSelected(int i) {
        // Records the pattern and pendingAction 2, so that a later aspect-ratio change rebuilds
        // this pattern at the new size.
        this.currentPatternIndex = i;
        this.pendingAction = 2;
        if (ColorAdapter.selectedPosition != -1) {
            ColorAdapter.selectedPosition = -1;
            this.colorAdapter.notifyDataSetChanged();
        }
        if (BackgroundsAdapter.selectedPosition != -1) {
            BackgroundsAdapter.selectedPosition = -1;
            this.backgroundsAdapter.notifyDataSetChanged();
        }
        this.backgroundImageView.setColorFilter(0);
        try {
            // The tile bitmap is built at the view's current pixel size. For example, a 1080 by
            // 1080 view gives a 1080 by 1080 ARGB_8888 bitmap of about 4.7 MB.
            Bitmap bitmap = createTiledPattern(this.patternDrawableIds[i], this.backgroundImageView.getWidth(), this.backgroundImageView.getHeight());
            RequestBuilder<Drawable> request = Glide.with(this).load(bitmap);
            request.transition(DrawableTransitionOptions.withCrossFade());
            // Memory and disk caching are turned off, so Glide keeps no extra copy of this
            // single-use bitmap.
            request.apply(RequestOptions.skipMemoryCacheOf(true)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(this.backgroundImageView);
        } catch (Exception | OutOfMemoryError ignored) {
            Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
            finish();
        }
        scrollToSelected(i, this.patternLayoutManager);
        // Shows the view again after refreshPendingBackground hid it for the resize.
        if (this.backgroundImageView.getVisibility() != View.VISIBLE) {
            this.backgroundImageView.setVisibility(View.VISIBLE);
        }
    }

    public void restoreBackground() {
    }

    @SuppressLint("StaticFieldLeak")
    public class PhotoEditTask extends AsyncTask<String, String, Boolean> {
        public boolean failed;

        public PhotoEditTask() {
            failed = true;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                AppState.tempBitmap = captureView(squarePictureLayout);
                failed = false;
            } catch (Exception | OutOfMemoryError ignored) {
                failed = true;
            } catch (Throwable th) {
                th.printStackTrace();
                failed = true;
            }
            // The returned Boolean is not read. onPostExecute checks the failed field instead.
            return failed;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            System.gc();
            // The progress view is hidden and touches are re-enabled before the outcome is
            // checked, so both success and failure leave the screen usable.
            progressLayout.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (failed) {
                Toast.makeText(ScrapbookActivity.this, "Fail On Saving Image Please Clear Catch Data", Toast.LENGTH_LONG).show();
                return;
            }
            System.gc();
            ZC_FaceActivity.fromEditor = true;
            ScrapbookActivity.this.startActivity(new Intent(ScrapbookActivity.this, ZC_ProPhotoEditing.class));
        }

        @Override
        protected void onPreExecute() {
            progressLayout.setVisibility(View.VISIBLE);
            // Touches are blocked while the capture runs, and onPostExecute clears the flag
            // on both success and failure.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }
    }

    /**
     * Captures the canvas, writes it as a PNG into the folder My Creations lists (before Android Q
     * a folder named after the app under external storage), and registers the file. It then opens
     * the save screen.
     */
    @SuppressLint("StaticFieldLeak")
    public class SaveImageTask extends AsyncTask<String, String, Boolean> {
        /**
         * Filled by onPreExecute with the captured canvas and dropped in onPostExecute.
         */
        public Bitmap bitmap;
        public boolean failed = true;

        public SaveImageTask() {

        }

        @Override
        protected Boolean doInBackground(String... params) {
            // A failed capture leaves bitmap null and failed true, so the save ends with the
            // failure toast.
            if (bitmap == null) return failed;
            try {
                try {
                    File folder = AssetReader.getCollectionFolder(ScrapbookActivity.this);
                    // If the folder neither exists nor can be created, failed stays true and
                    // nothing is written.
                    if (folder.exists() || folder.mkdirs()) {
                        // The name includes the current time in milliseconds, so successive saves
                        // get distinct files. AppState.imagePath keeps the full path for the next
                        // screen to use.
                        String fileName = "Baby_" + System.currentTimeMillis() + ".png";
                        AppState.imagePath = folder + File.separator + fileName;
                        File imageFile = new File(AppState.imagePath);
                        if (!imageFile.exists()) {
                            imageFile.createNewFile();
                        }
                        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                            // PNG is lossless, so the quality value of 100 has no effect.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                        }
                        // The file is announced both by a scan broadcast and, before Android Q
                        // (which refuses a _data path), by a direct media-store insert.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) addToMediaStore(ScrapbookActivity.this, new File(AppState.imagePath));
                        failed = false;
                    }
                } catch (Exception | OutOfMemoryError ignored) {
                    failed = true;
                }
            } catch (Throwable th) {
                th.printStackTrace();
                failed = true;
            }
            return failed;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            // Dropping the reference lets the captured bitmap be collected before the save screen
            // opens.
            bitmap = null;
            System.gc();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (failed) {
                Toast.makeText(ScrapbookActivity.this, "Fail To Save Image!!", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(ScrapbookActivity.this, ZC_SaveActivity.class));
            }
            progressLayout.setVisibility(View.GONE);
        }

        @Override
        protected void onPreExecute() {
            // Returns to the main bar, blocks touches and shows progress before the canvas is
            // captured.
            showOptionPanel(null);
            progressLayout.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // The canvas is drawn here on the main thread; a failed capture is a failed save.
            try {
                bitmap = captureView(squarePictureLayout);
            } catch (Exception | OutOfMemoryError ignored) {
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }
    }

}
