package photoeditor.shared.ui.app.util;

/**
 * A canvas shape given as width:height, e.g. 9:16 for a tall portrait.
 */
public class AspectRatio {
    public int width;
    public int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width over height, e.g. 0.5625 for 9:16. */
    public float getRatio() {
        // Float division: 1:1 gives 1.0. A height of 0 gives Infinity (NaN for 0:0) instead of
        // throwing.
        return (float) width / height;
    }
}
