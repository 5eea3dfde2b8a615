/*
 * Plain holder for a filter entry's name, display label and value string, all set by the
 * constructor.
 */
package e.a.a.a.rate.model;

public class FilterItem {
    public String label;
    public String name;
    public String value;

    public FilterItem(String name, String label, String value, String id) {
        this.name = name;
        this.label = label;
        this.value = value;
    }
}
