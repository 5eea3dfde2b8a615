package e.a.a.a.rate.model;

/**
 * Data holder for one light leak entry; index is stored exactly as given.
 */
public class LightLeakItem {
    public int index;
    public String label;
    public String name;
    public String value;

    public LightLeakItem(String name, String value, String label, int index, String icon) {
        this.name = name;
        this.label = value;
        this.value = label;
        this.index = index;
    }
}
