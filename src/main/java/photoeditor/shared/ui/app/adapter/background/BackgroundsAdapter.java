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
 * A strip of background images; a tap highlights the image and reports its index to the hosting
 * context's onPositionSelected.
 */
public class BackgroundsAdapter extends RecyclerView.Adapter<BackgroundsAdapter.BackgroundsViewHolder> {

    /** The highlighted image, or -1 when none is. Shared so the screen can clear it. */
    public static int selectedPosition = -1;
    public int[] backgrounds;
    public SelectionListener listener;

    public BackgroundsAdapter(Context context, int[] backgrounds) {
        this.backgrounds = backgrounds;
        // The context must implement SelectionListener.
        this.listener = (SelectionListener) context;
    }

    @Override
    public int getItemCount() {
        return backgrounds.length;
    }

    @Override
    public void onBindViewHolder(BackgroundsViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.image.setImageResource(backgrounds[position]);
        holder.itemView.setBackgroundResource(position == selectedPosition ? R.drawable.gradientbg1 : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onPositionSelected(position);
            }
        });
    }

    @Override
    public BackgroundsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background_option, parent, false);
        return new BackgroundsViewHolder(view);
    }

    public static class BackgroundsViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BackgroundsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.optionImage);
        }
    }
}
