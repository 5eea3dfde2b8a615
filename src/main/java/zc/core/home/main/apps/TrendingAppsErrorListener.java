package zc.core.home.main.apps;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import app.config.AppConfig;

/**
 * A failed trending request leaves AppConfig.trendingApps empty, so its section stays hidden and
 * the next start of the screen asks again.
 */
public class TrendingAppsErrorListener implements Response.ErrorListener {
    public TrendingAppsErrorListener(AppsLoader loader) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Any list stored by an earlier successful reply is replaced with an empty one. The screen
        // is not told.
        AppConfig.trendingApps = new ArrayList<>();
    }
}
