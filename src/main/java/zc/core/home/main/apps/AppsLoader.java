package zc.core.home.main.apps;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.gallery.listener.AppsListener;
import app.gallery.model.AppItem;

/**
 * Shared by the promo list listeners: the screen that asked for the lists and whom to tell when one
 * is ready. The screen sets listener (itself) before sending its requests.
 */
public class AppsLoader {
    public Context context;
    public AppsListener listener;

    public AppsLoader(Context context) {
        this.context = context;
    }

    /**
     * Reads a reply of the form {"flag": "1", "data": [ {app}, ... ]}. Any other flag gives an empty
     * list. Full entries (featured and more apps) carry name, description, package_name, icon,
     * banner, category, our_app_service, url and google_plus_back; banner entries (new and
     * trending apps) only package_name and banner. A reply not in that form is logged and gives
     * null, so the caller changes nothing and the section stays hidden.
     */
    public static ArrayList<AppItem> parseApps(JSONObject response, boolean fullEntries) {
        try {
            return readApps(response, fullEntries);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Any required field that is missing makes the whole reply give null through parseApps, not
     * just the bad entry.
     */
    private static ArrayList<AppItem> readApps(JSONObject response, boolean fullEntries) throws JSONException {
        ArrayList<AppItem> apps = new ArrayList<>();
        // The reply must have a flag; without one this throws. Any flag other than "1" gives an
        // empty list.
        if (!response.getString("flag").equals("1")) {
            return apps;
        }
        JSONArray data = response.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            JSONObject app = data.getJSONObject(i);
            String packageName = app.getString("package_name");
            if (fullEntries) {
                // Fields read with optString become an empty string when missing. The fields read
                // with getString are required.
                apps.add(new AppItem(app.getString("name"), app.optString("description"), packageName,
                        app.getString("icon"), app.getString("banner"), app.optString("category"),
                        app.optString("our_app_service"), app.optString("url"), app.optString("google_plus_back")));
            } else {
                // Banner entries use the package name as both the name and the package.
                apps.add(new AppItem(packageName, app.getString("banner"), packageName));
            }
        }
        return apps;
    }
}
