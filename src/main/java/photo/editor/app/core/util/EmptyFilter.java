package photo.editor.app.core.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The editor's "no filter": a plain pass-through GPUImageFilter that shows the image unchanged.
 */
public class EmptyFilter extends GPUImageFilter {
}
