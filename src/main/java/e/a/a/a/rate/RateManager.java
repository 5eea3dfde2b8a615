/*
 * Keeps a handle on the private SharedPreferences file "mypref" and writes a rating status string
 * under the key "Ratestatus".
 */
package e.a.a.a.rate;

import android.content.Context;
import android.content.SharedPreferences;

public class RateManager
{
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public RateManager(Context context) {
        prefs=context.getSharedPreferences("mypref", Context.MODE_PRIVATE);

    }

    public String saveRateStatus(String status) {
        // A new editor is taken on each save, and apply commits it without waiting for the disk
        // write.
        editor = prefs.edit();
        editor.putString("Ratestatus", status);
        editor.apply();
        return null;
    }
}
