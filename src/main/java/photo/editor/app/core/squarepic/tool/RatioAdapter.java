/*
 * Lists canvas ratio labels as tappable rows and keeps the highlighted one in a static index that
 * every instance shares. Each bind paints a row pink when it matches that index and dark grey
 * otherwise. It also wires a click that stores the row's current adapter position, rebinds all
 * rows so only one stays highlighted, and then passes the index to the callback.
 */
package photo.editor.app.core.squarepic.tool;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import e.a.a.a.squarepic.SquarepicItemCallback;
import trending.photo.editor.ZombieCamera.R;

/**
 * The canvas ratio list of the square pic screen; a tap highlights the ratio and reports its
 * index through onItemSelected.
 */
public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.ViewHolder> {
    /** The highlighted row, or -1 when none is picked. */
    public static int selectedIndex = -1;

    /**
     * One row per label; getItemCount returns this array's length.
     */
    public final String[] labels;
    public final SquarepicItemCallback callback;

    public RatioAdapter(String[] labels, SquarepicItemCallback callback) {
        this.labels = labels;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_squarepic_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.label.setText(labels[position]);
        holder.label.setBackgroundColor(position == selectedIndex ? Color.parseColor("#FF4081") : Color.DKGRAY);
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens rather than captured at bind time,
                // so it is still right after rows shift. It can be RecyclerView.NO_POSITION (-1)
                // while the holder is being removed; that matches no row, so no row is
                // highlighted, and -1 is still passed on.
                selectedIndex = holder.getAdapterPosition();
                // Rebinding every row repaints the old highlight grey and the new one pink before
                // the callback runs.
                notifyDataSetChanged();
                callback.onItemSelected(selectedIndex);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public ViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.ratio_label);
        }
    }
}
