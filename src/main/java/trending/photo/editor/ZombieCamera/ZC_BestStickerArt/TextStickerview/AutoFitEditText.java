/*
 * Shrinks an edit field's text to the largest whole pixel size that the size tester reports as
 * fitting. The search runs between 12sp and the size the view had when it was built. Every text
 * change and every size change reruns adjustTextSize. That method measures the space inside the
 * compound padding and asks AutoFitSizeChecker, built with this view, about candidate sizes.
 */
package trending.photo.editor.ZombieCamera.ZC_BestStickerArt.TextStickerview;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import app.sticker.text.AutoFitSizeChecker;

/**
 * An EditText that shrinks its text (from the size it was given down to 12sp) until it fits.
 */
public class AutoFitEditText extends AppCompatEditText {
    /** Returns -1 when the text at textSize fits availableSpace, 1 otherwise. */
    public interface TextSizeTester {
        int checkFit(int textSize, RectF availableSpace);
    }

    public TextPaint textPaint;
    public int availableWidth;
    public float spacingMult = 1.0f;
    public float spacingAdd = 0.0f;
    public final float maxTextSize, minTextSize;
    public final TextSizeTester sizeTester = new AutoFitSizeChecker(this);

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once, in pixels, from the size the layout gave; it is the upper bound of the
        // search.
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        spacingMult = mult;
        spacingAdd = add;
    }

    /** Sets the largest size at which the text fits inside the padding. */
    public void adjustTextSize() {
        availableWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int availableHeight = getMeasuredHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Before the first layout the measured size is 0, so calls made while the view is still
        // being built return here.
        if (availableWidth <= 0 || availableHeight <= 0) {
            return;
        }
        textPaint = new TextPaint(getPaint());
        RectF space = new RectF(0, 0, availableWidth, availableHeight);
        int low = (int) minTextSize, high = (int) maxTextSize;
        while (low < high) {
            // Rounding up keeps the loop moving when low = mid: with low 24 and high 48 it tries
            // 36, then low becomes 36 if that fits, else high becomes 35. It ends with low ==
            // high, which stays at the 12sp size when nothing larger fits; if the starting size is
            // below 12sp the loop never runs and 12sp is set.
            int mid = (low + high + 1) / 2;
            if (sizeTester.checkFit(mid, space) < 0) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        // Pixels, because both bounds came from pixel sizes; calling super avoids any unit
        // conversion.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        adjustTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjustTextSize();
    }
}
