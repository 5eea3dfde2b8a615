package photoeditor.shared.ui.app.adapter.background;

import android.content.Context;
import android.widget.ImageView;

/**
 * A strip of solid colour swatches; a tap highlights the swatch and reports its index to the
 * hosting context's onColorSelected.
 */
public class ColorAdapter extends OptionAdapter {

    /** The highlighted swatch, or -1 when none is. Shared so the screen can clear it. */
    public static int selectedPosition = -1;

    /** colors may be null, for an empty strip. */
    public ColorAdapter(Context context, int[] colors) {
        super(context, colors);
    }

    @Override
    void show(ImageView image, int color) {
        // Clears any image so only the background colour shows. color is an ARGB int, so an alpha
        // of 0 shows as transparent.
        image.setImageDrawable(null);
        image.setBackgroundColor(color);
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
        // Reports the index into colors, not the colour value.
        listener.onColorSelected(position);
    }
}
