package photo.editor.app.core.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import e.a.a.a.rate.model.FilterItem;
import trending.photo.editor.ZombieCamera.R;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;

/**
 * The editor's filter strip: each filter's thumbnail from assets and its name. A tap reports the
 * item's index to the editor's onItemDragEnd.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    /**
     * Static, so the highlight is shared by every FilterAdapter and outlives the adapter instance.
     */
    public static int selectedPosition = 0;
    public final ZC_ProPhotoEditing editor;
    public final ArrayList<FilterItem> filters;

    public FilterAdapter(ZC_ProPhotoEditing editor, ArrayList<FilterItem> filters) {
        this.editor = editor;
        this.filters = filters;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_editor_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FilterItem filter = filters.get(position);
        // A filter's thumbnail is its "value", a path inside assets.
        holder.bind(editor, filter.name, filter.value, position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so it matches the current list even after changes.
            editor.onItemDragEnd(holder.getAdapterPosition());
            // The highlight follows the filter the editor applied (it ignores taps while busy).
            selectedPosition = editor.filterIndex;
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    /**
     * One strip item: thumbnail and name.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.effectThumb);
            name = itemView.findViewById(R.id.effectName);
        }

        /**
         * Shows the name, the thumbnail decoded from the assets path (none when it cannot be
         * read) and the accent background when selected, a transparent one otherwise.
         */
        public void bind(Context context, String itemName, String assetPath, boolean selected) {
            name.setText(itemName);
            // try-with-resources closes the asset stream. On failure the thumbnail is cleared, so
            // a recycled holder never keeps the previous item's image.
            try (InputStream in = context.getAssets().open(assetPath)) {
                thumb.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                thumb.setImageDrawable(null);
            }
            // The background is set in both cases, because recycled holders may still carry the
            // accent.
            itemView.setBackgroundColor(selected
                    ? ContextCompat.getColor(context, R.color.colorAccent) : Color.TRANSPARENT);
        }
    }
}
