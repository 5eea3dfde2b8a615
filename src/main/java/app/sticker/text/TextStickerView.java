/*
 * A FrameLayout that draws its text box in onDraw and holds three children: a border inset on
 * every side, and two handle-sized controls at the top corners. setTextInfo must run before the
 * view is drawn or its accessors are called, since they read info directly. The setters write into
 * that same TextInfo, and getTextInfo copies the view's position and rotation back into it, so the
 * caller's object reflects the sticker's state. Touches pass through onInterceptTouchEvent to the
 * children first, and reach onTouchEvent only when no child takes them.
 */
package app.sticker.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import e.a.a.a.rate.model.TextInfo;
import image.tools.helper.util.AssetReader;
import trending.photo.editor.ZombieCamera.R;

/**
 * A text sticker: draws its TextInfo's text, as large as fits its box, with colour, alpha,
 * shadow and background, at its position and rotation. Dragging moves it; while selected a
 * border, a delete control (top left) and an edit control (top right, opens TextActivity) show.
 */
public class TextStickerView extends FrameLayout {
    /**
     * Optional: when null, dragging still moves the sticker but nothing is reported.
     */
    public StickerListener stickerListener;
    public final ImageView deleteButton, editButton;
    public final View border;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG), bgPaint = new Paint();
    /**
     * Half the handle size, e.g. 24 dp at density 2 gives 48 px handles and a 24 px inset; the
     * border and the text box sit this far in, so each corner control is centred on a corner of
     * the box.
     */
    public final int inset;
    public TextInfo info;
    /**
     * Raw screen coordinates of the last touch; local coordinates would shift as the view itself
     * moves, which would distort the next delta.
     */
    public float lastX, lastY;

    public interface StickerListener {
        void onSelect(View view);

        void onTouchDown(View view);

        void onTouchUp(View view);
    }

    public TextStickerView(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default, so without this neither the text nor its background
        // would be drawn.
        setWillNotDraw(false);
        int handle = AssetReader.dpToPx(context, 24);
        inset = handle / 2;
        border = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(AssetReader.dpToPx(context, 1), Color.WHITE);
        border.setBackground(frame);
        LayoutParams inner = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        inner.setMargins(inset, inset, inset, inset);
        addView(border, inner);
        deleteButton = new ImageView(context);
        deleteButton.setImageResource(R.drawable.sticker_delete);
        deleteButton.setOnClickListener(new StickerRemoveListener(this));
        addView(deleteButton, new LayoutParams(handle, handle, Gravity.TOP | Gravity.START));
        editButton = new ImageView(context);
        editButton.setImageResource(R.drawable.sticker_edit);
        editButton.setOnClickListener(new StickerEditListener(this));
        addView(editButton, new LayoutParams(handle, handle, Gravity.TOP | Gravity.END));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setBorderVisibility(false);
    }

    public void setTextInfo(TextInfo info) {
        this.info = info;
        // An edited text keeps the layout params its frame gave it.
        ViewGroup.LayoutParams params = getLayoutParams() != null ? getLayoutParams() : new ViewGroup.LayoutParams(0, 0);
        params.width = info.width;
        params.height = info.height;
        setLayoutParams(params);
        setX(info.x);
        setY(info.y);
        setRotation(info.rotation);
        textPaint.setTypeface(Typeface.create(info.fontName, Typeface.NORMAL));
        // Besides storing the colour, this sets info.bgDrawable to "0" and redraws.
        setBgColor(info.bgColor);
    }

    /** The info with the current position and rotation. */
    public TextInfo getTextInfo() {
        // The same object is updated and returned, so earlier holders of it see the new values.
        info.x = getX();
        info.y = getY();
        info.rotation = getRotation();
        return info;
    }

    public void setBorderVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        border.setVisibility(visibility);
        deleteButton.setVisibility(visibility);
        editButton.setVisibility(visibility);
    }

    public int getTextColor() {
        return info.textColor;
    }

    public void setTextColor(int color) {
        info.textColor = color;
        invalidate();
    }

    public int getTextAlpha() {
        return info.textAlpha;
    }

    public void setTextAlpha(int alpha) {
        info.textAlpha = alpha;
        invalidate();
    }

    public int getBgColor() {
        return info.bgColor;
    }

    /** The plain background colour behind the text. */
    public void setBgColor(int color) {
        info.bgColor = color;
        info.bgDrawable = "0";
        invalidate();
    }

    public int getBgAlpha() {
        return info.bgAlpha;
    }

    public void setBgAlpha(int alpha) {
        info.bgAlpha = alpha;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF box = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        bgPaint.setColor(info.bgColor);
        // Alphas are kept as percentages: 50 becomes 50 * 255 / 100 = 127 after integer division.
        bgPaint.setAlpha(info.bgAlpha * 255 / 100);
        canvas.drawRect(box, bgPaint);
        // String.split drops trailing empty strings, so blank lines at the end take no space.
        String[] lines = info.text.split("\n");
        // The lines are measured at a reference size of 100; width grows linearly with size, so
        // the ratio of box width to that width scales the size directly.
        textPaint.setTextSize(100);
        float widest = 0;
        for (String line : lines) {
            widest = Math.max(widest, textPaint.measureText(line));
        }
        // Empty text draws only the background, which also avoids dividing by zero below.
        if (widest == 0) {
            return;
        }
        // Largest size at which the widest line and all lines fit the box.
        textPaint.setTextSize(100 * Math.min(box.width() / widest, box.height() / (lines.length * textPaint.getFontSpacing())));
        textPaint.setColor(info.textColor);
        textPaint.setAlpha(info.textAlpha * 255 / 100);
        // The shadow is centred with no offset and its radius is shadowProg; by the Android
        // contract a radius of 0 removes the shadow layer.
        textPaint.setShadowLayer(info.shadowProg, 0, 0, info.shadowColor);
        float spacing = textPaint.getFontSpacing();
        // The block of lines * spacing is centred on the box, and ascent is negative, so
        // subtracting it moves from the block's top down to the first baseline.
        float baseline = box.centerY() - spacing * lines.length / 2 - textPaint.ascent();
        for (String line : lines) {
            canvas.drawText(line, box.centerX(), baseline, textPaint);
            baseline += spacing;
        }
    }

    /** Any touch brings the text to the top, so the edit control edits this one. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            bringToFront();
        }
        // Returning false leaves each event to the children, so the delete and edit controls still
        // receive their clicks.
        return false;
    }

    /** Touch down selects the text, a drag moves it. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (stickerListener != null) {
                    stickerListener.onSelect(this);
                    stickerListener.onTouchDown(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move adds the raw change since the last event, then stores the new point as
                // the next reference.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (stickerListener != null) {
                    stickerListener.onTouchUp(this);
                }
                break;
        }
        // Consuming every event, including DOWN, is what makes the later MOVE and UP events reach
        // this view.
        return true;
    }
}
