/*
 * Builds a new bitmap that places AppState.tempBitmap on a canvas of a chosen aspect ratio, then
 * writes it out for saving or sharing. Tool buttons open option panels through the Squarepic
 * listeners. The fit/fill and blur/colour buttons, the size seek bar and the two adapters only
 * store choices in fields, and applyChanges redraws canvasBitmap from those fields. SaveTask and
 * ShareTask compress whatever canvasBitmap holds on a background thread, so a choice reaches the
 * output only after a redraw. onCreate draws once with the defaults, so tempBitmap must be
 * non-null when this screen opens.
 */
package trending.photo.editor.ZombieCamera.ZC_SquareShapeImageEditing;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import app.state.AppState;
import e.a.a.a.squarepic.SquarepicApplyListener;
import e.a.a.a.squarepic.SquarepicBackListener;
import e.a.a.a.squarepic.SquarepicClearListener;
import e.a.a.a.squarepic.SquarepicDismissListener;
import e.a.a.a.squarepic.SquarepicExitListener;
import e.a.a.a.squarepic.SquarepicFitListener;
import e.a.a.a.squarepic.SquarepicItemCallback;
import e.a.a.a.squarepic.SquarepicModeListener;
import e.a.a.a.squarepic.SquarepicPresetListener;
import e.a.a.a.squarepic.SquarepicRatioListener;
import e.a.a.a.squarepic.SquarepicSaveListener;
import e.a.a.a.squarepic.SquarepicShareListener;
import e.a.a.a.squarepic.SquarepicSizeListener;
import image.tools.helper.util.AssetReader;
import photo.editor.app.core.squarepic.tool.RatioAdapter;
import photo.editor.app.core.squarepic.tool.PresetAdapter;
import trending.photo.editor.ZombieCamera.R;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SaveActivity;

/**
 * Square pic: the handed-over image (AppState.tempBitmap) on a canvas of a chosen ratio, fitted
 * or filled, at a chosen size, over a blurred copy of itself or a plain colour. Choices made in
 * the option panels take effect on Apply.
 */
public class SqurepicActivity extends AppCompatActivity implements View.OnClickListener, SquarepicItemCallback {
    /**
     * Each RATIOS entry is the width and height for the label at the same index; ratioIndex picks
     * from it, so the two arrays must keep the same length and order.
     */
    public static final String[] RATIO_LABELS = {"1:1", "4:5", "3:4", "2:3", "9:16", "5:4", "4:3", "3:2", "16:9"};
    public static final int[][] RATIOS = {{1, 1}, {4, 5}, {3, 4}, {2, 3}, {9, 16}, {5, 4}, {4, 3}, {3, 2}, {16, 9}};
    /**
     * Fully opaque ARGB values; PresetAdapter positions index straight into this array.
     */
    public static final int[] PRESET_COLORS = {Color.WHITE, Color.BLACK, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B,
            0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0, 0xFFE91E63, 0xFF795548, 0xFF607D8B};

    public LinearLayout applyPanel;
    public LinearLayout fitPanel;
    public LinearLayout modePanel;
    public LinearLayout presetPanel;
    public LinearLayout ratioPanel;
    public LinearLayout sizePanel;
    public LinearLayout optionBar;
    public ImageView canvasView;
    public RatioAdapter ratioAdapter;
    public PresetAdapter presetAdapter;

    /**
     * The handed-over image; every redraw starts from it and it is not altered here.
     */
    public Bitmap sourceBitmap;
    /** The composed canvas, as shown, saved and shared. */
    public Bitmap canvasBitmap;

    // the current choices, drawn by applyChanges
    public boolean fillImage;
    /**
     * Index 0 is 1:1. With fillImage false, sizePercent 100 and blurBackground true, the first
     * draw fits the whole image over its blurred copy.
     */
    public int ratioIndex;
    public int sizePercent = 100;
    public boolean blurBackground = true;
    public int backgroundColor = Color.WHITE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squrepic);
        sourceBitmap = AppState.tempBitmap;

        applyPanel = findViewById(R.id.apply_panel);
        fitPanel = findViewById(R.id.fit_panel);
        modePanel = findViewById(R.id.mode_panel);
        presetPanel = findViewById(R.id.preset_panel);
        ratioPanel = findViewById(R.id.ratio_panel);
        sizePanel = findViewById(R.id.size_panel);
        optionBar = findViewById(R.id.squarepic_option_bar);
        canvasView = findViewById(R.id.squarepic_canvas);

        findViewById(R.id.squarepic_back).setOnClickListener(new SquarepicBackListener(this));
        findViewById(R.id.squarepic_save).setOnClickListener(new SquarepicSaveListener(this));
        findViewById(R.id.squarepic_share).setOnClickListener(new SquarepicShareListener(this));
        findViewById(R.id.squarepic_clear).setOnClickListener(new SquarepicClearListener(this));
        findViewById(R.id.squarepic_apply).setOnClickListener(new SquarepicApplyListener(this));
        findViewById(R.id.tool_fit).setOnClickListener(new SquarepicFitListener(this));
        findViewById(R.id.tool_ratio).setOnClickListener(new SquarepicRatioListener(this));
        findViewById(R.id.tool_size).setOnClickListener(new SquarepicSizeListener(this));
        findViewById(R.id.tool_mode).setOnClickListener(new SquarepicModeListener(this));
        findViewById(R.id.tool_preset).setOnClickListener(new SquarepicPresetListener(this));
        // These four buttons report to onClick below.
        findViewById(R.id.fit_image).setOnClickListener(this);
        findViewById(R.id.fill_image).setOnClickListener(this);
        findViewById(R.id.mode_blur).setOnClickListener(this);
        findViewById(R.id.mode_color).setOnClickListener(this);
        ((SeekBar) findViewById(R.id.size_seekbar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 10% to 100% of the fitted or filled size
                sizePercent = 10 + progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // the selections are static, so a new screen starts with none
        RatioAdapter.selectedIndex = -1;
        PresetAdapter.selectedIndex = -1;
        // Both adapters report picks back through SquarepicItemCallback, landing in onItemSelected
        // and onItemChanged.
        ratioAdapter = new RatioAdapter(RATIO_LABELS, this);
        presetAdapter = new PresetAdapter(PRESET_COLORS, this);
        RecyclerView ratioList = findViewById(R.id.ratio_list);
        ratioList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ratioList.setAdapter(ratioAdapter);
        RecyclerView presetList = findViewById(R.id.preset_list);
        presetList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        presetList.setAdapter(presetAdapter);

        // Starts on the tool bar and draws the default canvas so the view is not empty before the
        // first Apply.
        showOptionPanel(null);
        applyChanges();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Written on every resume, not only on the first start.
        AppState.selectedOption = 3;
    }

    /**
     * Hides every panel, then shows the one passed in with the close/apply bar; null (or the
     * applyPanel itself) returns to the tool bar.
     */
    public void showOptionPanel(View panel) {
        applyPanel.setVisibility(View.GONE);
        fitPanel.setVisibility(View.GONE);
        modePanel.setVisibility(View.GONE);
        presetPanel.setVisibility(View.GONE);
        ratioPanel.setVisibility(View.GONE);
        sizePanel.setVisibility(View.GONE);
        // Any panel other than applyPanel counts as open: the option bar shows and onBackPressed
        // closes it first.
        if (panel == null) {
            panel = applyPanel;
        }
        panel.setVisibility(View.VISIBLE);
        optionBar.setVisibility(panel == applyPanel ? View.GONE : View.VISIBLE);
    }

    /**
     * Draws the canvas from the current choices: the longer side at most 1080 px, the background
     * (blurred image or colour), then the image fitted or filled, scaled by sizePercent, centred.
     */
    public void applyChanges() {
        // The source's longer side, capped at 1080, sets the canvas size, so smaller images are
        // not enlarged: a 500 x 400 source at 1:1 gives a 500 x 500 canvas.
        int side = Math.min(Math.max(sourceBitmap.getWidth(), sourceBitmap.getHeight()), 1080);
        int[] ratio = RATIOS[ratioIndex];
        int width = side;
        // The height comes from the ratio first; when that would pass side, the width is derived
        // instead, so the canvas's longer side equals side. For a 3000 x 2000 source, 4:5 gives
        // 1350, too tall, so the canvas is 864 x 1080; 16:9 gives 1080 x 607 after integer
        // division.
        int height = side * ratio[1] / ratio[0];
        if (height > side) {
            height = side;
            width = side * ratio[0] / ratio[1];
        }
        // A new bitmap is made on each call, so the save and share tasks read whichever canvas was
        // drawn last.
        canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // The Math.max(1, ...) guards below keep the small copy at least 1 px on each side for
        // sources under 16 px, since createScaledBitmap rejects zero sizes.
        if (blurBackground) {
            // a blur by scaling down to a sixteenth and back up, filling the canvas
            Bitmap small = Bitmap.createScaledBitmap(sourceBitmap, Math.max(1, sourceBitmap.getWidth() / 16),
                    Math.max(1, sourceBitmap.getHeight() / 16), true);
            canvas.drawBitmap(small, null, placeRect(small, width, height, true, 1f), paint);
        } else {
            canvas.drawColor(backgroundColor);
        }
        // Drawn second so it sits over the background; sizePercent 50 draws it at half the fitted
        // or filled size.
        canvas.drawBitmap(sourceBitmap, null, placeRect(sourceBitmap, width, height, fillImage, sizePercent / 100f), paint);
        canvasView.setImageBitmap(canvasBitmap);
    }

    /**
     * The centred rectangle of the bitmap scaled to fit in (or, with cover, to fill) width x
     * height, times factor.
     */
    private RectF placeRect(Bitmap bitmap, int width, int height, boolean cover, float factor) {
        // Fit takes the smaller of the two scales, fill the larger. For a 3000 x 2000 image on 864
        // x 1080 the scales are 0.288 and 0.54: fit gives 864 x 576, fill gives 1620 x 1080, and
        // the canvas clips whatever overflows.
        float scaleX = (float) width / bitmap.getWidth();
        float scaleY = (float) height / bitmap.getHeight();
        float scale = (cover ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY)) * factor;
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        // Centring splits the leftover space evenly: the fit case above becomes (0, 252, 864,
        // 828), fill (-378, 0, 1242, 1080), and fit with factor 0.5 becomes 432 x 288 at (216,
        // 396, 648, 684).
        return new RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
    }

    @Override
    public void onClick(View view) {
        // Only the fields change here; the canvas is not redrawn until applyChanges runs.
        switch (view.getId()) {
            case R.id.fit_image:
                fillImage = false;
                return;
            case R.id.fill_image:
                fillImage = true;
                return;
            case R.id.mode_blur:
                blurBackground = true;
                return;
            case R.id.mode_color:
                blurBackground = false;
                return;
        }
    }

    /** A ratio was picked in RatioAdapter. */
    @Override
    public void onItemSelected(int position) {
        // Indexes RATIOS directly, so positions must stay within its nine entries.
        ratioIndex = position;
    }

    /** A colour preset was picked in PresetAdapter; it also switches the background to colour. */
    @Override
    public void onItemChanged(int position) {
        // Turning blur off is what lets the picked colour show at the next redraw.
        backgroundColor = PRESET_COLORS[position];
        blurBackground = false;
    }

    /** Neither list removes items. */
    @Override
    public void onItemRemoved(int position) {
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel; from the tool bar it asks before leaving unsaved.
        if (optionBar.getVisibility() == View.VISIBLE) {
            showOptionPanel(null);
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("Are You Sure ?")
                .setMessage("Do You Wanna EXIT Without Saving Your Editing ?")
                .setPositiveButton("Yes", new SquarepicExitListener(this, 0))
                .setNegativeButton("No", new SquarepicDismissListener(this))
                .show();
    }

    /**
     * Writes the canvas as a PNG into the folder My Creations lists, records it in
     * AppState.imagePath and opens the save screen.
     */
    @SuppressLint("StaticFieldLeak")
    public class SaveTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            // Runs off the main thread and reads canvasBitmap as it stands when the task runs.
            File folder = AssetReader.getCollectionFolder(SqurepicActivity.this);
            try {
                // A folder that is missing and cannot be created ends the save as a failure.
                if (!folder.exists() && !folder.mkdirs()) {
                    return false;
                }
                // The millisecond time in the name keeps one save from overwriting an earlier one.
                File file = new File(folder, "Square_" + System.currentTimeMillis() + ".png");
                FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 has no effect.
                canvasBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
                // Set before onPostExecute opens ZC_SaveActivity, which reads this path in its
                // onCreate.
                AppState.imagePath = file.getPath();
                return true;
            } catch (Exception | OutOfMemoryError e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            if (saved) {
                // The scan adds the new file to the media store so that gallery apps list it.
                MediaScannerConnection.scanFile(SqurepicActivity.this, new String[]{AppState.imagePath}, null, null);
                startActivity(new Intent(SqurepicActivity.this, ZC_SaveActivity.class));
            } else {
                Toast.makeText(SqurepicActivity.this, "Fail To Save Image!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes the canvas to a file in the app's files folder and offers it to other apps through
     * the FileProvider.
     */
    @SuppressLint("StaticFieldLeak")
    public class ShareTask extends AsyncTask<Void, Void, File> {
        @Override
        protected File doInBackground(Void... voids) {
            try {
                // One fixed name, so each share overwrites the previous file instead of adding a
                // new one.
                File file = new File(getFilesDir(), "square_share.png");
                FileOutputStream fos = new FileOutputStream(file);
                canvasBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
                return file;
            } catch (Exception | OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            if (file == null) {
                Toast.makeText(SqurepicActivity.this, "Fail To Share Image!!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The provider's configured paths must cover the files folder, since getUriForFile
            // throws IllegalArgumentException for a file outside them.
            Uri uri = FileProvider.getUriForFile(SqurepicActivity.this, getPackageName() + ".provider", file);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Grants the receiving app read access to this one URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share Image"));
        }
    }
}
