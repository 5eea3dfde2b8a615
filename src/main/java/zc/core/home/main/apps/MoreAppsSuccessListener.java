package zc.core.home.main.apps;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.ArrayList;

import app.config.AppConfig;
import app.gallery.model.AppItem;

/**
 * Stores the more apps list of the reply in AppConfig.moreApps (the exit screen shows it) and tells
 * the screen it is ready.
 */
public class MoreAppsSuccessListener implements Response.Listener<JSONObject> {
    public final AppsLoader loader;

    public MoreAppsSuccessListener(AppsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(JSONObject response) {
        ArrayList<AppItem> apps = AppsLoader.parseApps(response, true);
        // Null means the reply could not be read. The stored list is kept and the screen is not
        // told.
        if (apps != null) {
            AppConfig.moreApps = apps;
            // An empty list is stored, but onFeaturesLoaded is only called when at least one app
            // came back.
            if (apps.size() >= 1) {
                loader.listener.onFeaturesLoaded();
            }
        }
    }
}
