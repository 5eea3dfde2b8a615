package photo.editor.app.core.views.sticker.component;

import android.graphics.Bitmap;

/**
 * Where a sticker sits on its frame and what it shows: an asset image (path,
 * "file:///android_asset/...") or a bitmap. type is "STICKER", "STICKER2" (asset) or "STICKER3"
 * (picked image).
 */
public class StickerInfo {
    public float x;
    public float y;
    /**
     * Pixels of the whole view, handle margins included. rotation is in degrees around the view's
     * centre.
     */
    public int width;
    public int height;
    public float rotation;
    public String path;
    public String type;
    public Bitmap bitmap;
}
