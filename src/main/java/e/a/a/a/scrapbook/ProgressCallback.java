/*
 * Colour-picker listener that hands each chosen colour straight to the scrapbook activity's
 * setStickerColor, keeping only the activity reference.
 */
package e.a.a.a.scrapbook;

import trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker.ScrapbookActivity;
import uz.shift.colorpicker.OnColorChangedListener;

public final class ProgressCallback implements OnColorChangedListener {

	public final ScrapbookActivity activity;

	public ProgressCallback(final ScrapbookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onColorChanged(int color) {
		activity.setStickerColor(color);
	}
}
