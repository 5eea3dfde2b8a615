package app.sticker.text.style;

/**
 * The fonts a text sticker can take (system families) and the position of the one in use.
 */
public class TextStyle {
    public static final String[] fonts = {"sans-serif", "serif", "monospace", "sans-serif-condensed", "cursive", "casual"};
    /**
     * The index into fonts; 0 is sans-serif.
     */
    public static int fontPosition = 0;
}
