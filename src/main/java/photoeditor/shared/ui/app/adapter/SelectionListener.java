package photoeditor.shared.ui.app.adapter;

/**
 * What the scrapbook's background lists report when an item is tapped; each method gets the
 * tapped item's index.
 */
public interface SelectionListener {

    /** A solid colour was picked from the colour list. */
    void onColorSelected(int position);

    /** A pattern tile was picked from the pattern list. */
    void onPatternSelected(int position);

    /** A background image was picked from the backgrounds list. */
    void onPositionSelected(int position);
}
