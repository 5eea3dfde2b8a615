package app.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.util.ArrayList;

import app.gallery.model.AppItem;

/**
 * App-wide settings shared by every screen. The splash's remote config reply fills the ad ids,
 * the policy link and the version; a purchase sets adsRemoved. Until a reply arrives the plain
 * values below apply.
 */
public class AppConfig {
    public static boolean adsRemoved = false;
    public static boolean useAdmob = false;
    /**
     * The ad ids stay "0" until the remote config reply replaces them.
     */
    public static String adInterstitial = "0";
    public static String adBanner = "0";
    public static String adNative = "0";
    public static String adVideo = "0";
    public static String fbInterstitial = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String fbBanner = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String fbNative = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static String fbVideoId = "0";
    public static int fbVideoDelay = 10000;
    public static String showAds = "";
    public static boolean showInterstitial = false;
    public static boolean showBanner = false;
    public static boolean showNative = false;
    public static boolean showVideo = false;
    public static boolean showAdOnFailure = false;
    public static boolean interstitialNeedsReload = false;
    public static String version = "1";
    /**
     * Null until the config reply or the settings policy link sets it.
     */
    public static String privacyPolicyUrl;

    // The promo app lists of the home and exit screens, each with its on/off switch.
    public static String paramKey = "package";
    public static String paramValue = "trending.photo.editor.ZombieCamera";
    public static boolean featuredAppsEnabled = true;
    public static boolean newAppsEnabled = true;
    public static boolean trendingAppsEnabled = true;
    public static boolean moreAppsEnabled = true;
    /**
     * These lists are null until filled, so every reader must handle null.
     */
    public static ArrayList<AppItem> featuredApps;
    public static ArrayList<AppItem> newApps;
    public static ArrayList<AppItem> trendingApps;
    public static ArrayList<AppItem> moreApps;

    // Kept from the last isOnline call, so isVpnActive can ask the same ConnectivityManager.
    private static Context context;

    /** An interstitial was shown or failed, so the next screen loads a fresh one. */
    public static void prepareAd() {
        interstitialNeedsReload = true;
    }

    /**
     * Reports false when there is no ConnectivityManager or no active network. Each call also
     * stores the context that isVpnActive uses.
     */
    public static boolean isOnline(Context ctx) {
        // The application context is kept rather than the caller's, so the static field never
        // holds on to an activity.
        context = ctx.getApplicationContext();
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Reports false until isOnline has run at least once, and false when there is no active
     * network or it has no capabilities.
     */
    public static boolean isVpnActive() {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
