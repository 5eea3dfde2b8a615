/*
 * Resets the colour of the selected sticker when its component type is "STICKER3": picker colour,
 * picker position and sticker colour all go to 0; with no selection a short toast is shown
 * instead.
 */
package e.a.a.a.scrapbook;

import android.view.View;
import android.widget.Toast;

import photo.editor.app.core.views.sticker.component.StickerView;
import trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker.ScrapbookActivity;

public class StickerResetListener implements View.OnClickListener {
    public final ScrapbookActivity activity;

    public StickerResetListener(ScrapbookActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        View selectedSticker = this.activity.selectedSticker;
        // The selection must be a StickerView here, since the cast below has no instanceof check
        // as the seek listeners do.
        if (selectedSticker != null) {
            // only colorable stickers get their color reset
            if (!((StickerView) selectedSticker).getComponentInfo().type.equals("STICKER3")) {
                return;
            }
            // Picker state is cleared before setStickerColor, so picker and sticker both end at
            // colour 0.
            this.activity.colorPicker.setSelectedColor(0);
            this.activity.colorPicker.setSelectedColorPosition(0);
            this.activity.setStickerColor(0);
            return;
        }
        Toast.makeText(this.activity, "No Image Found!", Toast.LENGTH_SHORT).show();
    }
}
