/*
 * Shows image file paths as a grid of centre-cropped thumbnails. The adapter keeps the caller's
 * list by reference, so removals made on a tap also change that list. A tap reads the holder's
 * position at click time and checks the file on disk before acting. Only a removal that empties
 * the list reaches the screen through the callback.
 */
package app.photo.editor.core.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import app.photo.editor.core.callbacks.CollectionCallback;
import app.state.AppState;
import trending.photo.editor.ZombieCamera.R;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ImageviewActivity;

/**
 * Grid of saved image files. A tap opens the image in ZC_ImageviewActivity through
 * AppState.imagePath; an image whose file is gone leaves the grid instead. The activity must
 * implement CollectionCallback.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder> {

    public final Activity activity;
    public final CollectionCallback callback;
    public final ArrayList<String> imagePaths;

    /** selectionMode is not used: the grid has no selection mode. */
    public ImageGridAdapter(Activity activity, ArrayList<String> imagePaths, boolean selectionMode) {
        this.activity = activity;
        // The cast runs at construction, so an activity without CollectionCallback fails with
        // ClassCastException at once rather than on a later tap.
        this.callback = (CollectionCallback) activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_image_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Glide loads the path asynchronously, and a load into a recycled ImageView replaces the
        // one started for its earlier row.
        Glide.with(activity).load(imagePaths.get(position)).centerCrop().into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound position can be stale after earlier removals, so the current one is
                // read at click time; NO_POSITION means the row is leaving the list.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                String clicked = imagePaths.get(index);
                if (new File(clicked).exists()) {
                    // The path is stored before the activity starts, so it is in place when the
                    // next screen is created.
                    AppState.imagePath = clicked;
                    activity.startActivity(new Intent(activity, ZC_ImageviewActivity.class));
                } else {
                    // The file was deleted outside the app: it leaves the grid.
                    imagePaths.remove(index);
                    // Later rows shift down by one: removing index 2 of 5 leaves 4 rows, and the
                    // former index 3 becomes 2.
                    notifyItemRemoved(index);
                    if (imagePaths.isEmpty()) {
                        callback.showEmptyView();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.gridImage);
        }
    }
}
