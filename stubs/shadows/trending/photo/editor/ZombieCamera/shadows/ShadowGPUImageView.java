// Stands in for the GPU under Robolectric: no OpenGL ES here, so GPUImageView never renders.
package trending.photo.editor.ZombieCamera.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * GPUImageView's surface has no GL thread under this shadow's GPUImage, so a render request is
 * dropped.
 */
@Implements(GPUImageView.class)
public class ShadowGPUImageView extends ShadowViewGroup {
    @Implementation
    protected void requestRender() {
    }
}
