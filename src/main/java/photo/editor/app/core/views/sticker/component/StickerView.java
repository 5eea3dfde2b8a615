/*
 * Builds a sticker widget: a frame holding the image, a white outline and two corner handles, all
 * sized or inset by one 24 dp handle size. setComponentInfo places and loads the sticker from a
 * StickerInfo, and getComponentInfo writes the live position, size and rotation back into that
 * same object. Touches on the body drag it by raw screen deltas, while touches on the bottom-right
 * handle go to scaleAndRotate around a centre captured at touch down. The listener, when set,
 * hears select, touch down and up, delete, and an edit report at the end of each handle gesture;
 * the static mode picks the image source for every sticker.
 */
package photo.editor.app.core.views.sticker.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import image.tools.helper.util.AssetReader;
import trending.photo.editor.ZombieCamera.R;

/**
 * A sticker on an editing frame: the image of its StickerInfo at x/y with its size and rotation.
 * Dragging the image moves it; while selected a border, a delete control (top left) and a handle
 * that scales and rotates (bottom right) show.
 */
public class StickerView extends FrameLayout {
    /** What the next setComponentInfo shows: 0 the asset at info.path, 1 info.bitmap. */
    public static int mode = 0;
    public StickerViewListener listener;
    public final ImageView imageView, deleteButton, scaleButton;
    public final View border;
    public StickerInfo info;
    /** Opacity 0..255 and hue rotation in degrees (0 = none), as the seek bars set them. */
    public int alphaProg = 255, hueProg = 0;
    /**
     * Gesture state. lastX and lastY hold the previous raw touch point for body drags. The centre,
     * start distance, angle and rotation are captured at handle touch down, and every later move
     * is measured against them, not against the previous move.
     */
    public float lastX, lastY, centerX, centerY, startDistance, startAngle, startRotation;
    public int startWidth, startHeight;

    public interface StickerViewListener {
        void onSelect(View view);

        void onDelete();

        void onTouchUp(View view);

        void onTouchDown(View view);

        void onEdit(View view, String info);
    }

    @SuppressLint("ClickableViewAccessibility")
    public StickerView(Context context) {
        super(context);
        // Half the handle size insets the image and outline on every side, so each handle's centre
        // sits on a corner of the outline; 24 dp gives a 12 dp margin.
        int handle = AssetReader.dpToPx(context, 24);
        LayoutParams inner = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        inner.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        imageView = new ImageView(context);
        addView(imageView, inner);
        border = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(AssetReader.dpToPx(context, 1), Color.WHITE);
        border.setBackground(frame);
        // The outline copies the image's params so it has the same bounds and margins.
        addView(border, new LayoutParams(inner));
        deleteButton = new ImageView(context);
        deleteButton.setImageResource(R.drawable.sticker_delete);
        addView(deleteButton, new LayoutParams(handle, handle, Gravity.TOP | Gravity.START));
        scaleButton = new ImageView(context);
        scaleButton.setImageResource(R.drawable.sticker_scale);
        addView(scaleButton, new LayoutParams(handle, handle, Gravity.BOTTOM | Gravity.END));
        deleteButton.setOnClickListener(v -> {
            ((ViewGroup) getParent()).removeView(this);
            if (listener != null) {
                listener.onDelete();
            }
        });
        scaleButton.setOnTouchListener((v, event) -> scaleAndRotate(event));
        // The outline and handles start hidden, so the sticker first shows unselected.
        setBorderVisibility(false);
    }

    public void setComponentInfo(StickerInfo info) {
        this.info = info;
        // This size covers the whole frame including the handle margins, so the image itself is
        // one handle size smaller in each direction.
        setLayoutParams(new ViewGroup.LayoutParams(info.width, info.height));
        setX(info.x);
        setY(info.y);
        setRotation(info.rotation);
        // mode is read on every call, so it must be set before setComponentInfo; in mode 1 the
        // path is not used.
        if (mode == 1) {
            imageView.setImageBitmap(info.bitmap);
            return;
        }
        // The asset prefix is stripped because AssetManager.open takes a path relative to the
        // assets root. A failed open only logs and leaves the image empty.
        try (InputStream in = getContext().getAssets().open(info.path.replace("file:///android_asset/", ""))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The info with the current position, size and rotation. */
    public StickerInfo getComponentInfo() {
        // This writes into and returns the object given to setComponentInfo, so it must not run
        // before setComponentInfo.
        info.x = getX();
        info.y = getY();
        info.width = getLayoutParams().width;
        info.height = getLayoutParams().height;
        info.rotation = getRotation();
        return info;
    }

    public void setBorderVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        border.setVisibility(visibility);
        deleteButton.setVisibility(visibility);
        scaleButton.setVisibility(visibility);
    }

    public int getAlphaProg() {
        return alphaProg;
    }

    public void setAlphaProg(int progress) {
        alphaProg = progress;
        // setImageAlpha fades only the image, not the outline or handles.
        imageView.setImageAlpha(progress);
    }

    public int getHueProg() {
        return hueProg;
    }

    /** Rotates the hues of the image by progress degrees around the grey axis; 0 clears it. */
    public void setHueProg(int progress) {
        hueProg = progress;
        // Clearing here also removes a tint from setStickerColorFilter, because both use the
        // image's single colour filter.
        if (progress == 0) {
            imageView.clearColorFilter();
            return;
        }
        float cos = (float) Math.cos(Math.toRadians(progress));
        float sin = (float) Math.sin(Math.toRadians(progress));
        // These are luminance weights for red, green and blue. At 0 degrees (cos 1, sin 0) the
        // first row works out to 1, 0, 0, the identity, which is why 0 can simply clear the
        // filter.
        float r = 0.213f, g = 0.715f, b = 0.072f;
        // The fourth row passes alpha through unchanged, and every offset column is 0.
        imageView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                r + cos * (1 - r) - sin * r, g - cos * g - sin * g, b - cos * b + sin * (1 - b), 0, 0,
                r - cos * r + sin * 0.143f, g + cos * (1 - g) + sin * 0.140f, b - cos * b - sin * 0.283f, 0, 0,
                r - cos * r - sin * (1 - r), g - cos * g + sin * g, b + cos * (1 - b) + sin * b, 0, 0,
                0, 0, 0, 1, 0})));
    }

    /** Paints the image in one colour (its shape stays); 0 clears the filter. */
    public void setStickerColorFilter(int color) {
        if (color == 0) {
            imageView.clearColorFilter();
        } else {
            // setColorFilter(int) uses SRC_ATOP, so each pixel takes the colour but keeps its own
            // alpha. It also replaces any hue filter.
            imageView.setColorFilter(color);
        }
    }

    /** Touch down selects the sticker, a drag moves it. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves during the drag,
                // so view-local points would shift with it.
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (listener != null) {
                    listener.onSelect(this);
                    listener.onTouchDown(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a finger moving from raw x 100 to 130 adds 30 to X.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onTouchUp(this);
                }
                break;
        }
        // Returning true for every action keeps the whole gesture on this view.
        return true;
    }

    /**
     * The handle's distance from the sticker's centre scales it (aspect kept) and its angle
     * around the centre rotates it.
     */
    public boolean scaleAndRotate(MotionEvent event) {
        int action = event.getActionMasked();
        // Start size and centre are captured only at touch down. The centre then stays fixed, so
        // the sticker grows and shrinks about it.
        if (action == MotionEvent.ACTION_DOWN) {
            startWidth = getLayoutParams().width;
            startHeight = getLayoutParams().height;
            centerX = getX() + startWidth / 2f;
            centerY = getY() + startHeight / 2f;
        }
        int[] parent = new int[2];
        ((View) getParent()).getLocationOnScreen(parent);
        float dx = event.getRawX() - parent[0] - centerX, dy = event.getRawY() - parent[1] - centerY;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // This is the reference distance; a later move at twice this distance doubles the
                // size.
                startDistance = (float) Math.hypot(dx, dy);
                startAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
                startRotation = getRotation();
                if (listener != null) {
                    listener.onTouchDown(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The lower bound keeps the shorter side at least twice the handle's width. For
                // example, with a 48 px handle and a 300x200 start, the minimum scale is 96/200 =
                // 0.48, so the size never falls below 144x96.
                float scale = Math.max((float) Math.hypot(dx, dy) / startDistance,
                        (float) scaleButton.getWidth() * 2 / Math.min(startWidth, startHeight));
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = (int) (startWidth * scale);
                params.height = (int) (startHeight * scale);
                setLayoutParams(params);
                // The sticker is re-centred on the stored centre after the size change.
                setX(centerX - params.width / 2f);
                setY(centerY - params.height / 2f);
                // The handle's angular sweep since touch down is added to the starting rotation; a
                // start angle of 45 and a current angle of 90 turns the sticker 45 degrees
                // further.
                setRotation(startRotation + (float) Math.toDegrees(Math.atan2(dy, dx)) - startAngle);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onTouchUp(this);
                    // getComponentInfo saves the final geometry before the edit report sends the
                    // sticker's type.
                    listener.onEdit(this, getComponentInfo().type);
                }
                break;
        }
        return true;
    }
}
