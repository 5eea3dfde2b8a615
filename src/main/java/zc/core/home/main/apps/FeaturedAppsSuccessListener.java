package zc.core.home.main.apps;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfig;

/**
 * Stores the featured list of the reply in AppConfig.featuredApps and tells the screen it is ready.
 */
public class FeaturedAppsSuccessListener implements Response.Listener<JSONObject> {
    public final AppsLoader loader;

    public FeaturedAppsSuccessListener(AppsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            AppConfig.featuredApps = AppsLoader.parseApps(response, true);
        } catch (JSONException e) {
            // A reply not in the expected form changes nothing, so the section stays hidden.
            e.printStackTrace();
            return;
        }
        if (AppConfig.featuredApps.size() >= 1) {
            loader.listener.onFirstAppsReady();
        }
    }
}
