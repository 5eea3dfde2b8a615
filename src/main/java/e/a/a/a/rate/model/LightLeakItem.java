/*
 * Plain holder for a light-leak entry: name, label and value strings plus an integer index, all
 * set by the constructor.
 */
package e.a.a.a.rate.model;

public class LightLeakItem {
    public int index;
    public String label;
    public String name;
    public String value;

    public LightLeakItem(String name, String label, String value, int index, String id) {
        this.name = name;
        this.label = label;
        this.value = value;
        this.index = index;
    }
}
