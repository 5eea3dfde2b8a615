package zc.core.home.main.apps;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.ArrayList;

import app.config.AppConfig;
import app.gallery.model.AppItem;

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
        ArrayList<AppItem> apps = AppsLoader.parseApps(response, false);
        // Null means the reply could not be read. The stored list is kept and the screen is not
        // told.
        if (apps != null) {
            AppConfig.newApps = apps;
            // An empty list is stored, but the screen is only told when at least one app came
            // back.
            if (apps.size() >= 1) {
                loader.listener.onNewAppsReady();
            }
        }
    }
}
