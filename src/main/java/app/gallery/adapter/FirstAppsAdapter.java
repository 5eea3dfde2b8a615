/*
 * RecyclerView adapter that shows AppItem rows with a name and an icon. Tapping a row sends that
 * app's package name to the hosting context through AppsCallback. Each row inflates item_applist.
 * Its icon loads through Glide with a cross-fade over a placeholder, and a new
 * AppListClickListener holding the row position is attached on every bind.
 */
package app.gallery.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.gallery.listener.AppsCallback;
import app.gallery.model.AppItem;

import java.util.ArrayList;

import trending.photo.editor.ZombieCamera.R;

public class FirstAppsAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<AppItem> items;
    public AppsCallback listener;

    public FirstAppsAdapter(Context context, ArrayList<AppItem> items) {
        this.context = context;
        this.items = items;
        // The context must implement AppsCallback, or this cast throws ClassCastException when the
        // adapter is built.
        listener = (AppsCallback) context;
    }

    @Override
    public int getItemCount() {
        // Rows map one to one onto items, so a null list throws here.
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        AppListViewHolder holder = (AppListViewHolder) viewHolder;
        holder.appName.setText(items.get(position).appName);

        // Image load errors are swallowed so a bad URL cannot break binding. The name has already
        // been set before this point.
        try {
            // load the icon into the logo view, with a placeholder while loading
            RequestBuilder<Drawable> request = Glide.with(context).load(items.get(position).iconUrl);
            request.transition(DrawableTransitionOptions.withCrossFade());
            request.placeholder(R.drawable.loadinglogo).into(holder.logo);
        } catch (Exception e) {
        }
        // The listener is replaced on each bind because holders are reused across positions. A
        // leftover listener would report the earlier row.
        holder.clickArea.setOnClickListener(new AppListClickListener(FirstAppsAdapter.this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_applist, parent, false);
        return new AppListViewHolder(view);
    }

    /**
     * Caches a row's click area, logo and name views, which are looked up once per inflated row.
     */
    public class AppListViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout clickArea;
        public ImageView logo;
        public TextView appName;

        public AppListViewHolder(View itemView) {
            super(itemView);
            clickArea = itemView.findViewById(R.id.llforclick);
            logo = itemView.findViewById(R.id.logo);
            appName = itemView.findViewById(R.id.appname);
        }
    }
}
