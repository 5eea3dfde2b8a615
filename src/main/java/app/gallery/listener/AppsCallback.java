/*
 * Receives the package name of an app the user tapped in a list.
 */
package app.gallery.listener;

public interface AppsCallback {
    void onAppSelected(String packageName);
}
