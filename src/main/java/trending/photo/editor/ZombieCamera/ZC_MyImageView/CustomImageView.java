package trending.photo.editor.ZombieCamera.ZC_MyImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * The editor's main image: a GPUImageView that also takes its image through setImageBitmap.
 */
public class CustomImageView extends GPUImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the bitmap through the current filter chain.
     */
    public void setImageBitmap(Bitmap bitmap) {
        // Goes through GPUImage's setImage, so the bitmap is drawn with whatever filter is
        // currently set.
        setImage(bitmap);
    }
}
