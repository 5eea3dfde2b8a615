/*
 * Lists sticker categories, each row showing an asset icon and a title, with the row at
 * selectedPosition highlighted. The adapter never assigns selectedPosition itself; a tap only
 * reports the row's current position to the context, which must implement StickerCategoryListener.
 * The cast to that interface is made on each tap, not at construction.
 */
package photo.editor.app.core.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import e.a.a.a.rate.model.Sticker;
import photo.editor.app.core.callbacks.StickerCategoryListener;
import trending.photo.editor.ZombieCamera.R;

/**
 * The strip of sticker categories: each shows its icon (an asset) and name; the selected one is
 * highlighted. A tap reports the category to the screen (a StickerCategoryListener).
 */
public class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.Holder> {
    /**
     * Static, so it is shared by every instance and kept when the adapter is recreated; a change
     * shows only after the rows are rebound.
     */
    public static int selectedPosition = 0;
    public final Context context;
    public final ArrayList<Sticker> stickers;

    public StickerListAdapter(Context context, ArrayList<Sticker> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.categoryIcon);
            name = view.findViewById(R.id.categoryName);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_sticker_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Sticker sticker = stickers.get(position);
        // summary holds the icon's asset path, stickers/<folder>/<icon>.
        try (InputStream in = context.getAssets().open(sticker.summary)) {
            holder.icon.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // The icon is cleared on failure, so a recycled row does not keep the icon of its
            // previous category.
            holder.icon.setImageDrawable(null);
        }
        holder.name.setText(sticker.title);
        // The background is set in both cases, because a recycled holder would otherwise keep an
        // old highlight.
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FF4081") : Color.TRANSPARENT);
        // The current adapter position is read at click time, since the bound position can be
        // stale after the list changes.
        holder.itemView.setOnClickListener(v -> ((StickerCategoryListener) context).onCategorySelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }
}
