package photo.editor.app.core.squarepic.tool;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import e.a.a.a.squarepic.SquarepicItemCallback;
import trending.photo.editor.ZombieCamera.R;

/**
 * The colour preset list of the square pic screen; a tap frames the swatch and reports its
 * index through onItemChanged.
 */
public class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.ViewHolder> {
    /** The framed swatch, or -1 when none is picked. */
    public static int selectedIndex = -1;

    /**
     * Each entry is a colour int used directly as the swatch background.
     */
    public final int[] colors;
    public final SquarepicItemCallback callback;

    public PresetAdapter(int[] colors, SquarepicItemCallback callback) {
        this.colors = colors;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_squarepic_preset, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Static, so the picked swatch is shared by every PresetAdapter.
        holder.swatch.setBackgroundColor(colors[position]);
        // the item's padding shows its own background as a frame around the picked swatch
        holder.itemView.setBackgroundColor(position == selectedIndex ? Color.parseColor("#FF4081") : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A position of NO_POSITION (-1) while the item is being removed also clears the
                // frame.
                selectedIndex = holder.getAdapterPosition();
                // Rebinding every item clears the old frame and draws the new one.
                notifyDataSetChanged();
                // The callback runs after the highlight is updated and receives the same index, -1
                // included.
                callback.onItemChanged(selectedIndex);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View swatch;

        public ViewHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.preset_swatch);
        }
    }
}
