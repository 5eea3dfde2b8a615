/*
 * Banner click handler for TrendingAppsAdapter. It passes the package name of the item at the
 * bound position to the adapter's callback.
 */
package app.gallery.adapter;

import android.view.View;

public class InlineBannerClickListener implements View.OnClickListener {
    public final TrendingAppsAdapter adapter;
    public final int position;

    public InlineBannerClickListener(TrendingAppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onAppSelected(adapter.items.get(position).packageName);
    }
}
