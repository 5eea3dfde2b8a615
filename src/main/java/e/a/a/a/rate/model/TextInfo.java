package e.a.a.a.rate.model;

/**
 * Holder for one piece of text; the field is public and mutable.
 */
public class TextInfo {
    public String text;

    public TextInfo(String text, String driverName) {
        this.text = text;
    }
}
