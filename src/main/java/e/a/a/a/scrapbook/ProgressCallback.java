package e.a.a.a.scrapbook;

import trending.photo.editor.ZombieCamera.ZC_ScrapBookCollageMaker.ScrapbookActivity;

/**
 * Adapter that passes each int it receives to the activity as the sticker color.
 */
public final class ProgressCallback implements f.a.a.a_2 {

	public final ScrapbookActivity activity;

	public ProgressCallback(final ScrapbookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(int param) {
		activity.setStickerColor(param);
	}
}
