// Stands in for the GPU under Robolectric: no OpenGL ES here, so GPUImage renders nothing and
// hands back its input unfiltered.
package trending.photo.editor.ZombieCamera.shadows;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * GPUImage reports GL ES 2 support, attaches no surface (so no GL thread starts) and returns an
 * unfiltered copy where it would render the filter chain. Filters and images are still set on the
 * real object.
 */
@Implements(GPUImage.class)
public class ShadowGPUImage {
    @Implementation
    protected boolean supportsOpenGLES2(Context context) {
        return true;
    }

    @Implementation
    protected void setGLSurfaceView(GLSurfaceView view) {
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
