/*
 * Holds one listed app's package name, display name, icon URL and banner URL.
 */
package app.gallery.model;

public class AppItem {

    public String packageName;
    public String bannerUrl;
    public String appName;
    public String iconUrl;

    /**
     * Keeps only the name, package, icon and banner arguments; the other five are dropped.
     */
    public AppItem(String name, String description, String packageName, String iconUrl, String banner, String category, String ourAppService, String url, String googlePlusBack) {
        this.appName = name;
        this.packageName = packageName;
        this.iconUrl = iconUrl;
        this.bannerUrl = banner;
    }

    /**
     * Sets only the package and banner. appName and iconUrl stay null, and packageN is not used.
     */
    public AppItem(String packageName, String banner, String packageN) {
        this.packageName = packageName;
        this.bannerUrl = banner;
    }
}
