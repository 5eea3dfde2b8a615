package photo.editor.app.core.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import e.a.a.a.rate.model.Sticker;
import photo.editor.app.core.callbacks.StickerCategoryListener;
import trending.photo.editor.ZombieCamera.R;

/**
 * The grid of the stickers of one category (images from assets). A tap reports the sticker's
 * index to the screen (a StickerCategoryListener); selectedPosition is the category shown.
 */
public class StickerGridAdapter extends RecyclerView.Adapter<StickerGridAdapter.Holder> {
    public static int selectedPosition = 0;
    public final Context context;
    public final ArrayList<String> paths;

    public StickerGridAdapter(Context context, int category, ArrayList<Sticker> stickers) {
        this.context = context;
        // The screens build the grid even when the sticker list failed to load (they then finish).
        this.paths = stickers.isEmpty() ? new ArrayList<>() : stickers.get(category).subStickers;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.stickerImage);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Each path is an asset path. A failed read clears the image, so a recycled holder shows
        // nothing stale.
        try (InputStream in = context.getAssets().open(paths.get(position))) {
            holder.image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            holder.image.setImageDrawable(null);
        }
        // The context is cast only at tap time, so a context that is not a StickerCategoryListener
        // fails on the first tap, not on construction.
        holder.itemView.setOnClickListener(v -> ((StickerCategoryListener) context).onStickerSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
