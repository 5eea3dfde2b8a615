/*
 * Builds a two-column grid of the .jpg, .jpeg and .png files in WhatsApp/Media/.Statuses, sorted
 * by path, or shows the empty layout when there are none. The path list is filled once in onCreate
 * and read by the inner adapter. The adapter loads each thumbnail with Glide and passes the tapped
 * path to saveStatus. saveStatus copies the file byte for byte into the collection folder, asks
 * the media scanner to index the copy, and reports the result in a toast.
 */
package trending.photo.editor.ZombieCamera.ZC_WpStatusSaver;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.state.AppState;
import image.tools.helper.util.AssetReader;
import trending.photo.editor.ZombieCamera.R;

/**
 * Status saver: lists the status images WhatsApp keeps in WhatsApp/Media/.Statuses on external
 * storage. A tap copies the image into the folder that My Creations (ZC_MyCollection) lists.
 */
public class WpActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public LinearLayout noImageLayout;
    /**
     * Filled only in onCreate; adapter positions index straight into this list.
     */
    public final ArrayList<String> statusPaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wp);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        noImageLayout = findViewById(R.id.noimage);
        recyclerView = findViewById(R.id.rv_status);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));

        // listFiles returns null when the folder is missing or cannot be read. The loop is then
        // skipped, the list stays empty and the empty layout is shown.
        File[] files = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-casing lets names such as IMG.JPG match. Files with other endings, such as
                // .nomedia, are left out.
                String name = file.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                    statusPaths.add(file.getPath());
                }
            }
            // All entries share one folder, so sorting the full paths orders them by file name.
            Collections.sort(statusPaths);
        }
        if (statusPaths.isEmpty()) {
            noImageLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noImageLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new StatusAdapter());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, not only on creation, so returning to this screen records option 5
        // again.
        AppState.selectedOption = 5;
    }

    /** Copies a status image into the collection folder, keeping its file name. */
    public final void saveStatus(String path) {
        File source = new File(path);
        File folder = AssetReader.getCollectionFolder(this);
        // The copy keeps the source name, so saving the same status twice writes over the earlier
        // copy, because FileOutputStream truncates an existing file.
        File target = new File(folder, source.getName());
        try {
            // A folder that cannot be created is turned into an IOException so it reaches the same
            // failure toast as a failed copy.
            if (!folder.exists() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            // try-with-resources closes both streams even when reading or writing throws. read
            // returns -1 at end of file, and only the n bytes read are written each pass.
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // The scan request lets gallery apps find the new file without waiting for a full
            // rescan.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
            Toast.makeText(this, "Status Saved In My Creations !!", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Fail To Save Status!!", Toast.LENGTH_SHORT).show();
        }
    }

    /** The grid of status images; a tap saves the image. */
    public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view itself.
            return new ViewHolder(LayoutInflater.from(WpActivity.this).inflate(R.layout.item_image_grid, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // centerCrop fills each grid cell, cropping whichever side of the image is longer.
            Glide.with(WpActivity.this).load(statusPaths.get(position)).centerCrop().into(holder.image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because the holder may have been rebound
                    // since. NO_POSITION means the item is no longer in the adapter, so nothing is
                    // saved.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        saveStatus(statusPaths.get(index));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return statusPaths.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;

            public ViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.gridImage);
            }
        }
    }
}
