package zc.core.home.main.apps;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfig;

/**
 * Stores the new apps list of the reply in AppConfig.newApps and tells the screen it is ready.
 */
public class NewAppsSuccessListener implements Response.Listener<JSONObject> {
    public final AppsLoader loader;

    public NewAppsSuccessListener(AppsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            AppConfig.newApps = AppsLoader.parseApps(response, false);
        } catch (JSONException e) {
            // A reply not in the expected form changes nothing, so the section stays hidden.
            e.printStackTrace();
            return;
        }
        if (AppConfig.newApps.size() >= 1) {
            loader.listener.onNewAppsReady();
        }
    }
}
