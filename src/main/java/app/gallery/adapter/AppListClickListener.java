/*
 * Row click handler for FirstAppsAdapter. It reports the tapped app's package name to the
 * adapter's AppsCallback.
 */
package app.gallery.adapter;

import android.view.View;

public final class AppListClickListener implements View.OnClickListener {
    public final FirstAppsAdapter adapter;
    public final int position;

    public AppListClickListener(FirstAppsAdapter adapter, int position) {
        this.adapter = adapter;
        // position is fixed when the listener is made in onBindViewHolder. The item itself is
        // looked up in items only when clicked.
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // call listener method to pass app package name
        adapter.listener.onAppSelected(adapter.items.get(position).packageName);
    }
}
