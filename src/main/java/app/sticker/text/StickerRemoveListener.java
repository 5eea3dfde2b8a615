/*
 * Removes a text sticker from its parent when its remove control is clicked, hides its border,
 * and, when a listener exists, asks the editing screen to show no panel.
 */
package app.sticker.text;

import android.view.View;
import android.view.ViewGroup;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing.TextStickerCallback;

public class StickerRemoveListener implements View.OnClickListener {
    public final TextStickerView sticker;

    public StickerRemoveListener(TextStickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) sticker.getParent()).removeView(sticker);
        sticker.setBorderVisibility(false);
        // Without a listener, the sticker is still removed; only the panel update is skipped.
        if (sticker.stickerListener != null) {
            TextStickerCallback lis = (TextStickerCallback) sticker.stickerListener;
            lis.editing.showPanel(null);
        }
    }
}
