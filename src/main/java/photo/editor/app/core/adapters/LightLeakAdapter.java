package photo.editor.app.core.adapters;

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

import e.a.a.a.rate.model.LightLeakItem;
import trending.photo.editor.ZombieCamera.R;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;

/**
 * The editor's light-leak strip: each light leak's thumbnail from assets and its name. A tap
 * reports the item's index to the editor's onItemLongClick.
 */
public class LightLeakAdapter extends RecyclerView.Adapter<LightLeakAdapter.Holder> {
    public static int selectedPosition = 0;
    public final ZC_ProPhotoEditing editor;
    public final ArrayList<LightLeakItem> lightLeaks;

    public LightLeakAdapter(ZC_ProPhotoEditing editor, ArrayList<LightLeakItem> lightLeaks) {
        this.editor = editor;
        this.lightLeaks = lightLeaks;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_editor_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LightLeakItem lightLeak = lightLeaks.get(position);
        holder.name.setText(lightLeak.name);
        // A light leak's thumbnail is its "value", a path inside assets.
        try (InputStream in = editor.getAssets().open(lightLeak.value)) {
            holder.thumb.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            holder.thumb.setImageDrawable(null);
        }
        holder.itemView.setBackgroundColor(position == selectedPosition
                ? ContextCompat.getColor(editor, R.color.colorAccent) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            editor.onItemLongClick(holder.getAdapterPosition());
            // The highlight follows the light leak the editor applied (it ignores taps while busy).
            selectedPosition = editor.lightLeakIndex;
        });
    }

    @Override
    public int getItemCount() {
        return lightLeaks.size();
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
    }
}
