package zc.core.home.main.apps;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfig;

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
        try {
            AppConfig.moreApps = AppsLoader.parseApps(response, true);
        } catch (JSONException e) {
            // A reply not in the expected form changes nothing, so the section stays hidden.
            e.printStackTrace();
            return;
        }
        if (AppConfig.moreApps.size() >= 1) {
            loader.listener.onFeaturesLoaded();
        }
    }
}
