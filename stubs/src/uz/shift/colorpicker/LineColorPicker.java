// Stand-in for uz.shift.colorpicker (LineColorPicker), which no registry here serves.
package uz.shift.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of equal colour cells. A tap selects the touched cell; the selected cell is drawn full
 * height, the others slightly inset. The listener hears every change of the selection.
 */
public class LineColorPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];
    private int selectedColor;
    private boolean colorSelected;
    private OnColorChangedListener listener;

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    /** Selects the colour if it is in the palette; the listener is called when the selection changes. */
    public void setSelectedColor(int color) {
        boolean inPalette = false;
        for (int c : colors) {
            inPalette |= c == color;
        }
        if (!inPalette || (colorSelected && selectedColor == color)) {
            return;
        }
        selectedColor = color;
        colorSelected = true;
        invalidate();
        if (listener != null) {
            listener.onColorChanged(color);
        }
    }

    public void setSelectedColorPosition(int position) {
        setSelectedColor(colors[position]);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colors.length == 0) {
            return;
        }
        float cell = getWidth() / (float) colors.length;
        float inset = getHeight() * 0.08f;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            boolean selected = colorSelected && colors[i] == selectedColor;
            canvas.drawRect(i * cell, selected ? 0 : inset, (i + 1) * cell,
                    selected ? getHeight() : getHeight() - inset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && colors.length > 0 && getWidth() > 0) {
            int position = (int) (event.getX() * colors.length / getWidth());
            setSelectedColorPosition(Math.max(0, Math.min(colors.length - 1, position)));
            performClick();
        }
        return true;
    }
}
