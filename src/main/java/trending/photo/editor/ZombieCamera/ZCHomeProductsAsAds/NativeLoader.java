package trending.photo.editor.ZombieCamera.ZCHomeProductsAsAds;

/**
 * Stand-in for the app's native address library. The real values (the encoded server addresses
 * of the promo lists and of the remote config, and the API names appended to them) live in a
 * native library that is not in the repository; they stay hidden and nothing is decoded. No library is loaded and every getter returns an empty string, which
 * ResponseParser.decode rejects, so the requests fail and their error listeners run.
 */
public class NativeLoader {

    /** Encoded address of the featured and more-apps lists. */
    public static String getMoreAppList() {
        // Every getter returns a constant. Nothing is loaded, decoded or cached here, so calls
        // have no side effects and always agree.
        return "";
    }

    /** Encoded base address of the new apps list. */
    public static String getNewApps() {
        return "";
    }

    /** API name appended to the new apps address. */
    public static String getNewAppAPIName() {
        return "";
    }

    /** Encoded base address of the trending apps list. */
    public static String getTrendingApps() {
        return "";
    }

    /** API name appended to the trending apps address. */
    public static String getTrendingappAPIName() {
        return "";
    }

    /** Encoded address of the splash screen's remote config. */
    public static String getRemoteConfig() {
        return "";
    }
}
