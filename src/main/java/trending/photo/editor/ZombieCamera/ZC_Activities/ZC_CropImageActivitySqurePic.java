/*
 * Runs a crop step over a shared bitmap: onCreate hands AppState.tempBitmap to the nested
 * CropView, and done replaces it with the view's result. CropView keeps two rectangles in view
 * coordinates, imageRect where the fitted bitmap is drawn and cropRect the selection, and each
 * drag keeps cropRect inside imageRect. layoutImage recomputes both whenever the bitmap or the
 * view size changes, which resets the selection. getCroppedBitmap maps cropRect back to bitmap
 * pixels with the fit scale.
 */
package trending.photo.editor.ZombieCamera.ZC_Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.state.AppState;
import trending.photo.editor.ZombieCamera.R;

/**
 * Crops the bitmap handed over in AppState.tempBitmap. Done puts the cropped bitmap back in
 * AppState.tempBitmap and returns RESULT_OK; back returns RESULT_CANCELED and leaves it as it was.
 */
public class ZC_CropImageActivitySqurePic extends AppCompatActivity {

    public CropView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        // With no bitmap there is nothing to crop, so the screen closes as cancelled before the
        // view is set up.
        if (AppState.tempBitmap == null) {
            Toast.makeText(this, "Can't Find The Image To Crop !!", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropView = findViewById(R.id.cropView);
        cropView.setBitmap(AppState.tempBitmap);
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cropped bitmap replaces the shared one before RESULT_OK, so the caller reads
                // it when this screen returns.
                AppState.tempBitmap = cropView.getCroppedBitmap();
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the screen, so the caller sees it.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Shows a bitmap fitted to the view with a crop rectangle over it. Dragging inside the
     * rectangle moves it; dragging near a corner resizes it. The rectangle stays on the image.
     */
    public static class CropView extends View {

        private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint shadePaint = new Paint();
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float touchSlop;
        private final float minSize;
        private Bitmap bitmap;
        /** Where the bitmap is drawn, in view coordinates. */
        private final RectF imageRect = new RectF();
        /** The crop rectangle, in view coordinates. */
        public final RectF cropRect = new RectF();
        /** -1 none, 0 move, 1..4 corner top-left, top-right, bottom-right, bottom-left. */
        private int dragMode = -1;
        private float lastX, lastY;

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            float density = context.getResources().getDisplayMetrics().density;
            // touchSlop is how far from a corner, along each axis, a touch still grabs it; minSize
            // is the smallest side a resize allows.
            touchSlop = 24 * density;
            minSize = 40 * density;
            // The shade is black with alpha 0x99, about 60% opaque.
            shadePaint.setColor(0x99000000);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(2 * density);
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            // A bitmap set before the view has a size skips layout here; onSizeChanged fits it
            // later.
            layoutImage();
            invalidate();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // A size change refits the image and resets the crop to the whole image.
            layoutImage();
        }

        /** Fits the bitmap in the view and starts the crop rectangle on the whole image. */
        private void layoutImage() {
            if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            // The smaller of the two scales fits the whole bitmap, centred with bands on the other
            // axis. For example, a 2000x1000 bitmap in a 1000x1000 view scales by 0.5 to 1000x500
            // and sits at top 250.
            float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            float w = bitmap.getWidth() * scale;
            float h = bitmap.getHeight() * scale;
            imageRect.set((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
            cropRect.set(imageRect);
        }

        /** The part of the bitmap under the crop rectangle (the whole bitmap before any layout). */
        public Bitmap getCroppedBitmap() {
            if (imageRect.isEmpty()) {
                return bitmap;
            }
            // One factor serves both axes because the fit keeps the aspect ratio. Continuing the
            // example, the scale is 2000/1000 = 2, so a crop from view x 100 to 600 starts at
            // bitmap x 200 and is 1000 wide.
            float scale = bitmap.getWidth() / imageRect.width();
            int left = Math.max(0, Math.round((cropRect.left - imageRect.left) * scale));
            int top = Math.max(0, Math.round((cropRect.top - imageRect.top) * scale));
            // Clamping to what remains past left or top keeps rounding from reaching beyond the
            // bitmap's right or bottom edge, and each side stays at least 1 pixel.
            int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(cropRect.width() * scale)));
            int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(cropRect.height() * scale)));
            return Bitmap.createBitmap(bitmap, left, top, width, height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (bitmap == null) {
                return;
            }
            canvas.drawBitmap(bitmap, null, imageRect, imagePaint);
            // Darkens the image outside the crop rectangle.
            canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadePaint);
            canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadePaint);
            // The top and bottom bands span the full image width, so the side bands cover only the
            // crop's height and no area is shaded twice.
            canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
            canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadePaint);
            canvas.drawRect(cropRect, borderPaint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Corners are tested first, so a touch near a corner resizes even though it is
                    // also inside the rectangle.
                    dragMode = cornerAt(x, y);
                    if (dragMode == -1 && cropRect.contains(x, y)) {
                        dragMode = 0;
                    }
                    lastX = x;
                    lastY = y;
                    // Returning false for a touch outside the crop lets the gesture go elsewhere,
                    // and this view gets no moves for it.
                    return dragMode != -1;
                case MotionEvent.ACTION_MOVE:
                    if (dragMode == 0) {
                        // The step is clamped so each edge stops at the image's edge; with 10 px
                        // of room to the right, a 30 px move becomes 10.
                        float dx = Math.max(imageRect.left - cropRect.left, Math.min(x - lastX, imageRect.right - cropRect.right));
                        float dy = Math.max(imageRect.top - cropRect.top, Math.min(y - lastY, imageRect.bottom - cropRect.bottom));
                        cropRect.offset(dx, dy);
                    } else if (dragMode > 0) {
                        resize(x, y);
                    }
                    lastX = x;
                    lastY = y;
                    invalidate();
                    return true;
                default:
                    // Up, cancel and any other action end the drag.
                    dragMode = -1;
                    return true;
            }
        }

        private int cornerAt(float x, float y) {
            // Corners are checked in this order, so when a small rectangle makes two corner zones
            // overlap, the first one listed wins.
            if (near(x, y, cropRect.left, cropRect.top)) return 1;
            if (near(x, y, cropRect.right, cropRect.top)) return 2;
            if (near(x, y, cropRect.right, cropRect.bottom)) return 3;
            if (near(x, y, cropRect.left, cropRect.bottom)) return 4;
            return -1;
        }

        private boolean near(float x, float y, float cx, float cy) {
            return Math.abs(x - cx) <= touchSlop && Math.abs(y - cy) <= touchSlop;
        }

        /** Moves the dragged corner to (x, y), kept on the image and at least minSize apart. */
        private void resize(float x, float y) {
            // Corners 1 and 4 move the left edge and 2 and 3 the right; corners 1 and 2 move the
            // top and 3 and 4 the bottom.
            if (dragMode == 1 || dragMode == 4) {
                // For example, with right at 500 and a minSize of 100 px, left stays at or below
                // 400 and never goes past the image's left edge.
                cropRect.left = Math.max(imageRect.left, Math.min(x, cropRect.right - minSize));
            } else {
                cropRect.right = Math.min(imageRect.right, Math.max(x, cropRect.left + minSize));
            }
            if (dragMode == 1 || dragMode == 2) {
                cropRect.top = Math.max(imageRect.top, Math.min(y, cropRect.bottom - minSize));
            } else {
                cropRect.bottom = Math.min(imageRect.bottom, Math.max(y, cropRect.top + minSize));
            }
        }
    }
}
