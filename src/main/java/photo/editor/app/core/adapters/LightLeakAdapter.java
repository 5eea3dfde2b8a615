package photo.editor.app.core.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import e.a.a.a.rate.model.LightLeakItem;
import trending.photo.editor.ZombieCamera.R;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;

/**
 * The editor's light-leak strip: each light leak's thumbnail from assets and its name. A tap
 * reports the item's index to the editor's onItemLongClick. Its items are FilterAdapter's.
 */
public class LightLeakAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    /**
     * This is separate from FilterAdapter.selectedPosition, so each strip keeps its own highlight.
     * It is static, so it outlives the adapter.
     */
    public static int selectedPosition = 0;
    public final ZC_ProPhotoEditing editor;
    public final ArrayList<LightLeakItem> lightLeaks;

    public LightLeakAdapter(ZC_ProPhotoEditing editor, ArrayList<LightLeakItem> lightLeaks) {
        this.editor = editor;
        this.lightLeaks = lightLeaks;
    }

    @Override
    public FilterAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // FilterAdapter's holder and item layout are reused, so bind behaves exactly as in the
        // filter strip.
        return new FilterAdapter.Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_editor_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterAdapter.Holder holder, int position) {
        LightLeakItem lightLeak = lightLeaks.get(position);
        // A light leak's thumbnail is its "value", a path inside assets.
        holder.bind(editor, lightLeak.name, lightLeak.value, position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than taken from the bound position.
            editor.onItemLongClick(holder.getAdapterPosition());
            // The highlight follows the light leak the editor applied (it ignores taps while busy).
            selectedPosition = editor.lightLeakIndex;
        });
    }

    @Override
    public int getItemCount() {
        return lightLeaks.size();
    }
}
