/*
 * Callback contract with three index-based events: an item changed, was removed, or was selected.
 */
package e.a.a.a.squarepic;

public interface SquarepicItemCallback {

    void onItemChanged(int i);

    void onItemRemoved(int i);

    void onItemSelected(int i);
}
