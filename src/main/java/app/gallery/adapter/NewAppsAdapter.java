/*
 * RecyclerView adapter that shows each AppItem as a banner image from item_bannerad. Tapping a
 * banner sends that app's package name to the hosting context through AppsCallback. The banner
 * loads through Glide with a cross-fade over a placeholder. It is clipped to its view outline
 * where supported, and each bind attaches a new BannerClickListener holding the position.
 */
package app.gallery.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.gallery.listener.AppsCallback;
import app.gallery.model.AppItem;

import java.util.ArrayList;

import trending.photo.editor.ZombieCamera.R;

public class NewAppsAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<AppItem> items;
    public AppsCallback listener;

    public NewAppsAdapter(Context context, ArrayList<AppItem> items) {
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
        NewAppsAdapter.BannerViewHolder holder = (NewAppsAdapter.BannerViewHolder) viewHolder;
        // Load errors are swallowed so that a bad URL leaves only the placeholder or an empty
        // image.
        try {
            // load the banner, with a placeholder while loading
            RequestBuilder<Drawable> request = Glide.with(context).load(items.get(position).bannerUrl);
            request.transition(DrawableTransitionOptions.withCrossFade());
            request.placeholder(R.drawable.loading).into(holder.banner);
        } catch (Exception e) {
        }
        // setClipToOutline exists from API 21. It keeps the drawn image inside the view's outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.banner.setClipToOutline(true);
        }
        // The listener is replaced on each bind because holders are reused across positions.
        holder.clickArea.setOnClickListener(new BannerClickListener(NewAppsAdapter.this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bannerad, parent, false);
        return new NewAppsAdapter.BannerViewHolder(view);
    }

    /**
     * Caches the banner's click area and image view, which are looked up once per inflated row.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout clickArea;
        public ImageView banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            clickArea = itemView.findViewById(R.id.llforclick);
            banner = itemView.findViewById(R.id.banner);
        }
    }
}
