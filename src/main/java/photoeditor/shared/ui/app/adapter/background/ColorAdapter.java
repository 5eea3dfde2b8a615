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
 * A strip of solid colour swatches; a tap highlights the swatch and reports its index to the
 * hosting context's onColorSelected.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    /** The highlighted swatch, or -1 when none is. Shared so the screen can clear it. */
    public static int selectedPosition = -1;
    public int[] colors;
    public SelectionListener listener;

    public ColorAdapter(Context context, int[] colors) {
        this.colors = colors;
        // The context must implement SelectionListener.
        this.listener = (SelectionListener) context;
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.length;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.image.setImageDrawable(null);
        holder.image.setBackgroundColor(colors[position]);
        holder.itemView.setBackgroundResource(position == selectedPosition ? R.drawable.gradientbg1 : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onColorSelected(position);
            }
        });
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background_option, parent, false);
        return new ColorViewHolder(view);
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ColorViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.optionImage);
        }
    }
}
