/*
 * Shows an image fitted and centred in the view, then lets pinches scale it between 1x and 5x of
 * that fit and single-finger drags move it. Every scale and drag is applied to one shared Matrix.
 * keepInside then corrects the matrix so the image is centred along any side narrower than the
 * view and leaves no gap at an edge otherwise. The zoom field tracks the scale relative to the
 * fit, and fitImage resets both whenever the drawable or the view size changes.
 */
package trending.photo.editor.ZombieCamera.ZC_Utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that fits its image to the view and lets the user zoom it with two fingers (up to
 * five times) and pan it with one. The image never leaves the view's edges.
 */
public class ScalingImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 5f;

    private Matrix matrix;
    private ScaleGestureDetector scaleDetector;
    private float zoom = 1f;
    private float lastX, lastY;

    public ScalingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so zoom * factor stays within 1..MAX_ZOOM. For example, at zoom
                // 4 a gesture factor of 1.5 becomes min(1.5, 5/4) = 1.25, giving zoom 5. At zoom
                // 1.2 a factor of 0.5 becomes max(1/1.2 ≈ 0.833, 0.5) = 0.833, giving zoom 1.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                // Scaling about the pinch focus keeps the point between the fingers still on
                // screen.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
        // Without MATRIX scale type, the matrices passed to setImageMatrix would not be used for
        // drawing.
        setScaleType(ScaleType.MATRIX);
        // At construction the view usually has zero size, so this returns early and onSizeChanged
        // does the real fit.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Centres the whole image in the view at zoom 1. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // The super constructor sets the drawable before this class's fields exist.
        if (matrix == null || drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The smaller ratio makes the whole image fit. A 200x200 image in a 1000x500 view gets
        // min(5, 2.5) = 2.5, so it is drawn 500x500 and shifted by (250, 0).
        float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2f,
                (getHeight() - drawable.getIntrinsicHeight() * scale) / 2f);
        // Pinch limits are measured from this fit, so zoom must restart at 1 here.
        zoom = 1f;
        setImageMatrix(matrix);
    }

    /** Centres the image along a side where it is smaller than the view, else closes any gap. */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Maps the drawable's own rectangle through the matrix to get where it lies on screen now.
        matrix.mapRect(bounds);
        float dx, dy;
        if (bounds.width() <= getWidth()) {
            // In a 1000-wide view, bounds 500 wide starting at 100 give dx = 250 - 100 = 150, so
            // the image is centred.
            dx = (getWidth() - bounds.width()) / 2f - bounds.left;
        } else {
            // Wider than the view: a left edge pushed past 0 is moved back. Otherwise a right edge
            // short of the view is moved out; for example, view 1000 with bounds -300..900 gives
            // dx = 100.
            dx = bounds.left > 0 ? -bounds.left : Math.max(0, getWidth() - bounds.right);
        }
        if (bounds.height() <= getHeight()) {
            dy = (getHeight() - bounds.height()) / 2f - bounds.top;
        } else {
            dy = bounds.top > 0 ? -bounds.top : Math.max(0, getHeight() - bounds.bottom);
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress is current when ACTION_MOVE checks
        // it.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // Panning goes on with the finger that stays down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and no pinch running. The last position is still
                // updated below, so a drag after a pinch does not jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInside();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // Returning true keeps the rest of each gesture coming to this view.
        return true;
    }
}
