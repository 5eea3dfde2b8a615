package photoeditor.shared.ui.app.adapter.background;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.shared.ui.app.adapter.SelectionListener;
import trending.photo.editor.ZombieCamera.R;

/**
 * A strip of the scrapbook's background options, one item per int (a drawable or a colour). The
 * highlighted item is kept by each subclass in its own static selectedPosition; a tap highlights
 * the item, then reports its index to the hosting context, which must implement
 * SelectionListener.
 */
abstract class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

    final int[] items;
    final SelectionListener listener;

    /**
     * Fails with ClassCastException here if the context lacks SelectionListener, rather than at
     * the first tap.
     */
    OptionAdapter(Context context, int[] items) {
        this.items = items;
        // The context must implement SelectionListener.
        this.listener = (SelectionListener) context;
    }

    /** Shows the item (a drawable or a colour) in the option's image. */
    abstract void show(ImageView image, int item);

    /** The subclass's static selectedPosition. */
    abstract int getSelectedPosition();

    abstract void setSelectedPosition(int position);

    /** Reports a tapped item's index to the listener method for this strip. */
    abstract void report(int position);

    @Override
    public int getItemCount() {
        // items may be null; the strip is then empty.
        return items == null ? 0 : items.length;
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        show(holder.image, items[position]);
        // Resource 0 removes the highlight, so a recycled row doesn't keep another item's
        // background.
        holder.itemView.setBackgroundResource(position == getSelectedPosition() ? R.drawable.gradientbg1 : 0);
        // The listener holds the bound position. notifyDataSetChanged rebinds every row, so it
        // stays current while items doesn't change.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlight, rebind, then report, so the strip already shows the pick when the
                // listener runs.
                setSelectedPosition(position);
                notifyDataSetChanged();
                report(position);
            }
        });
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background_option, parent, false);
        return new OptionViewHolder(view);
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        OptionViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.optionImage);
        }
    }
}
