/*
 * Waits until the main image has been laid out, then sizes the main frame and the sticker
 * container to the image's measured width and height. The frame is centred in its parent, and the
 * container is placed by the gravity given at construction. The listener runs once, because it
 * unregisters itself first.
 */
package app.callbacks;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_FaceActivity;

public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ZC_FaceActivity activity;
    public final int gravity;

    public LayoutReadyListener(ZC_FaceActivity activity, int gravity) {
        this.activity = activity;
        this.gravity = gravity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that the layout pass started by the setLayoutParams calls below does
        // not call this again; it must be registered on mainImage's observer.
        activity.mainImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int finalHeight = activity.mainImage.getHeight();
        int finalWidth = activity.mainImage.getWidth();
        // Sizes the sticker container to the image, so stickers cover only the image area.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(finalWidth, finalHeight, gravity);
        RelativeLayout.LayoutParams paramsFrame = new RelativeLayout.LayoutParams(finalWidth, finalHeight);
        paramsFrame.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.mainFrame.setLayoutParams(paramsFrame);
        activity.stickerContainer.setLayoutParams(params);
    }
}
