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
 * A strip of pattern tiles; a tap highlights the tile and reports its index to the hosting
 * context's onPatternSelected.
 */
public class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.PatternViewHolder> {

    /** The highlighted tile, or -1 when none is. Shared so the screen can clear it. */
    public static int selectedPosition = -1;
    public int[] patterns;
    public SelectionListener listener;

    public PatternAdapter(Context context, int[] patterns) {
        this.patterns = patterns;
        // The context must implement SelectionListener.
        this.listener = (SelectionListener) context;
    }

    @Override
    public int getItemCount() {
        return patterns.length;
    }

    @Override
    public void onBindViewHolder(PatternViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.image.setImageResource(patterns[position]);
        holder.itemView.setBackgroundResource(position == selectedPosition ? R.drawable.gradientbg1 : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onPatternSelected(position);
            }
        });
    }

    @Override
    public PatternViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background_option, parent, false);
        return new PatternViewHolder(view);
    }

    public static class PatternViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public PatternViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.optionImage);
        }
    }
}
