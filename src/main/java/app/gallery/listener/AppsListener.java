/*
 * Four callbacks that signal that app lists or features have loaded.
 */
package app.gallery.listener;

public interface AppsListener {
    void onNewAppsReady();
    void onTrendingAppsReady();
    void onFirstAppsReady();
    void onFeaturesLoaded();
}
