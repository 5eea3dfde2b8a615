package e.a.a.a.rate.model;

/**
 * Holder for one piece of text, with its sticker's look and place; the fields are public and
 * mutable: position and size in px, rotation in degrees, colours with alphas in percent (0..100),
 * shadow radius (shadowProg), background texture (bgDrawable, a drawable name, "0" for the plain
 * bgColor) and the font (fontName, fontPosition in TextStyle).
 */
public class TextInfo {
    public String text;
    public float x;
    public float y;
    public int width;
    public int height;
    public String fontName;
    public int fontPosition;
    public int textColor;
    public int textAlpha;
    public int shadowColor;
    public int shadowProg;
    public String bgDrawable;
    public int bgColor;
    public int bgAlpha;
    public float rotation;

    public TextInfo() {
    }

    public TextInfo(String text, String driverName) {
        this.text = text;
    }
}
