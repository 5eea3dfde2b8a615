package photoeditor.shared.ui.app.adapter.background;

import android.content.Context;
import android.widget.ImageView;

/**
 * A strip of background images; a tap highlights the image and reports its index to the hosting
 * context's onPositionSelected.
 */
public class BackgroundsAdapter extends OptionAdapter {

    /** The highlighted image, or -1 when none is. Shared so the screen can clear it. */
    public static int selectedPosition = -1;

    public BackgroundsAdapter(Context context, int[] backgrounds) {
        super(context, backgrounds);
    }

    @Override
    void show(ImageView image, int background) {
        // background is a drawable resource id, not a colour.
        image.setImageResource(background);
    }

    @Override
    int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    void setSelectedPosition(int position) {
        // Static, so the highlight outlives this adapter until the screen resets it to -1.
        selectedPosition = position;
    }

    @Override
    void report(int position) {
        listener.onPositionSelected(position);
    }
}
