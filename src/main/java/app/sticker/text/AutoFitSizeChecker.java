/*
 * Tests whether text drawn at a candidate size fits a given area, as the size tester used by
 * AutoFitEditText. It reuses the edit text's own paint, wrap width, line limit and spacing, so
 * each result matches how the view would render. A single-line view is measured without wrapping;
 * otherwise a wrapped layout is built and its widest line and total height are compared with the
 * area.
 */
package app.sticker.text;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

import trending.photo.editor.ZombieCamera.ZC_BestStickerArt.TextStickerview.AutoFitEditText;

public class AutoFitSizeChecker implements AutoFitEditText.TextSizeTester {
    public final AutoFitEditText text;
    /**
     * Reused on every call; only bottom and right are set, and left and top stay at zero.
     */
    public final RectF bounds;

    public AutoFitSizeChecker(AutoFitEditText text) {
        this.text = text;
        this.bounds = new RectF();
    }

    // Returns -1 when the text at the given size fits into the available space, 1 otherwise.
    @Override
    @TargetApi(16)
    public int checkFit(int textSize, RectF availableSpace) {
        String content;
        // Changes the shared paint, so the view keeps the last tested size after the call returns.
        this.text.textPaint.setTextSize(textSize);
        content = text.getText().toString();

        if (text.getMaxLines() == 1) {
            // Single-line case: the height is one line of font spacing and the width is the
            // unwrapped text width.
            bounds.bottom = text.textPaint.getFontSpacing();
            bounds.right = text.textPaint.measureText(content);
        } else {
            StaticLayout staticLayout = new StaticLayout(content, text.textPaint, text.availableWidth, Layout.Alignment.ALIGN_NORMAL, text.spacingMult, text.spacingAdd, true);
            // A maxLines of -1 means no limit; for example, with a limit of 3, a four-line layout
            // fails here before any width is measured.
            if (text.getMaxLines() != -1 && staticLayout.getLineCount() > text.getMaxLines()) {
                return 1;
            }
            int maxLineWidth = -1;
            bounds.bottom = staticLayout.getHeight();
            for (int line = 0; line < staticLayout.getLineCount(); line++) {
                if (maxLineWidth < staticLayout.getLineWidth(line)) {
                    // The cast truncates, so a widest line of 120.7 is recorded as 120.
                    maxLineWidth = (int) staticLayout.getLineWidth(line);
                }
            }
            bounds.right = maxLineWidth;
        }
        bounds.offsetTo(0.0f, 0.0f);
        // An empty available area never reports a fit.
        if (availableSpace.contains(bounds)) {
            return -1;
        }
        return 1;
    }
}
