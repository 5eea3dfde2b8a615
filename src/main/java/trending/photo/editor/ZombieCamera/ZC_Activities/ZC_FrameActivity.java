package trending.photo.editor.ZombieCamera.ZC_Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.DrawingCacheSaver;
import app.callbacks.FrameDismissListener;
import app.state.AppState;
import trending.photo.editor.ZombieCamera.R;

/**
 * Shows the bitmap handed over in AppState.tempBitmap inside a frame. Done captures the framed
 * picture (DrawingCacheSaver, on a worker thread under a progress dialog) and, when the dialog
 * closes, FrameDismissListener opens the editor with it.
 */
public class ZC_FrameActivity extends AppCompatActivity {

    public FrameLayout frameContainer;
    /** Set by DrawingCacheSaver when the capture fails. */
    public boolean saveFailed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        // Leaves at once without setting a result when nothing was handed over.
        if (AppState.tempBitmap == null) {
            Toast.makeText(this, "Can not Handle This Image Please Choose Another One !!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        frameContainer = findViewById(R.id.frameContainer);
        ((ImageView) findViewById(R.id.framedImage)).setImageBitmap(AppState.tempBitmap);
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before each capture, so a failure from an earlier attempt does not carry
                // over.
                saveFailed = false;
                ProgressDialog dialog = ProgressDialog.show(ZC_FrameActivity.this, "Please Wait",
                        "Image is processing ...", true);
                // The user cannot close the dialog, so its dismissal is left to the capture.
                dialog.setCancelable(false);
                // The listener is attached before the thread starts, so it is in place however
                // quickly the capture ends.
                dialog.setOnDismissListener(new FrameDismissListener(ZC_FrameActivity.this));
                new Thread(new DrawingCacheSaver(ZC_FrameActivity.this, dialog)).start();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
