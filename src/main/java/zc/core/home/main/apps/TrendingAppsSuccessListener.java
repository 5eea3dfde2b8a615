package zc.core.home.main.apps;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfig;

/**
 * Stores the trending list of the reply in AppConfig.trendingApps and tells the screen it is ready.
 */
public class TrendingAppsSuccessListener implements Response.Listener<JSONObject> {
    public final AppsLoader loader;

    public TrendingAppsSuccessListener(AppsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            AppConfig.trendingApps = AppsLoader.parseApps(response, false);
        } catch (JSONException e) {
            // A reply not in the expected form changes nothing, so the section stays hidden.
            e.printStackTrace();
            return;
        }
        if (AppConfig.trendingApps.size() >= 1) {
            loader.listener.onTrendingAppsReady();
        }
    }
}
