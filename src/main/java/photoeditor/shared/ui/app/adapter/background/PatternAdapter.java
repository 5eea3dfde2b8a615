package photoeditor.shared.ui.app.adapter.background;

import android.content.Context;
import android.widget.ImageView;

/**
 * A strip of pattern tiles; a tap highlights the tile and reports its index to the hosting
 * context's onPatternSelected.
 */
public class PatternAdapter extends OptionAdapter {

    /** The highlighted tile, or -1 when none is. Shared so the screen can clear it. */
    public static int selectedPosition = -1;

    public PatternAdapter(Context context, int[] patterns) {
        super(context, patterns);
    }

    @Override
    void show(ImageView image, int pattern) {
        // pattern is a drawable resource id, shown once as the image.
        image.setImageResource(pattern);
    }

    @Override
    int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    void report(int position) {
        // Reports the index into patterns, not the resource id.
        listener.onPatternSelected(position);
    }
}
