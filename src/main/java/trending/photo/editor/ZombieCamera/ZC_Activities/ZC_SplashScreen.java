package trending.photo.editor.ZombieCamera.ZC_Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.HashMap;

import app.callbacks.DismissDialogClickListener;
import app.callbacks.PermissionStartClickListener;
import app.callbacks.PrivacyPolicyClickListener;
import app.callbacks.RateAppClickListener;
import app.callbacks.RemoteConfigErrorListener;
import app.callbacks.RemoteConfigResponseListener;
import app.callbacks.RestartSplashClickListener;
import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.R;
import trending.photo.editor.ZombieCamera.ZCHomeProductsAsAds.NativeLoader;
import zc.core.home.main.apps.ResponseParser;

/**
 * The launcher. It asks for the remote config (ad ids, policy link, version); once the reply or
 * its failure is handled, goToNextScreen shows the start button, which opens the home screen when
 * the storage and camera permissions are granted. From the second launch on, the rate dialog
 * comes first.
 */
public class ZC_SplashScreen extends AppCompatActivity {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    // True until a remote config reply has been applied once.
    public boolean isFirstLaunch;
    public LinearLayout contentLayout;
    public Button startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        preferences = getSharedPreferences("splash", MODE_PRIVATE);
        // A missing key counts as a first launch.
        isFirstLaunch = preferences.getBoolean("isfirsttime", true);
        // A purchase recorded by the buy screen keeps the ads removed on every start.
        AppConfig.adsRemoved = new ZC_BuyActivity.PurchasePreferences(this).isPurchased();

        contentLayout = findViewById(R.id.contentLayout);
        startButton = findViewById(R.id.startButton);
        TextView policyText = findViewById(R.id.privacyPolicy);
        startButton.setOnClickListener(new PermissionStartClickListener(this));
        policyText.setOnClickListener(new PrivacyPolicyClickListener(this));
        // The start button and the policy link wait for the remote config to be handled.
        contentLayout.setVisibility(View.GONE);

        HashMap<Object, Object> params = new HashMap<>();
        // The request body is a single key/value pair taken from AppConfig.
        params.put(AppConfig.paramKey, AppConfig.paramValue);
        String url;
        try {
            // The endpoint is held encoded and only decoded here at run time.
            url = ResponseParser.decode(NativeLoader.getRemoteConfig());
        } catch (Exception e) {
            e.printStackTrace();
            // An address that cannot be decoded still builds a request, whose failure reaches
            // the error listener.
            url = "00";
        }
        // POST with a JSON body; Volley delivers the reply or the error to these listeners on the
        // main thread.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params),
                new RemoteConfigResponseListener(this), new RemoteConfigErrorListener(this));
        // A new queue per launch; the request is sent as soon as it is added.
        Volley.newRequestQueue(this).add(request);
    }

    /** Asks for the storage and camera permissions together; the start button checks them again. */
    public void requestStoragePermissions() {
        // All three permissions go in one request under code 101. The answer is not handled here;
        // the start button checks the permissions again.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 101);
    }

    /**
     * The remote config is handled, so the loading bar goes. On the first launch the start button
     * shows at once; later launches ask for a rating first and show it when the dialog closes.
     */
    public void goToNextScreen() {
        // The loading bar is hidden on every path, whether or not a dialog follows.
        findViewById(R.id.splashLoading).setVisibility(View.GONE);
        // Until a config reply has been applied once, the rate dialog is skipped and the start
        // button shows directly.
        if (isFirstLaunch) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            showRateDialog();
        }
    }

    private void showRateDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.m_rate_dialog);
        // The user cannot cancel it; only the like, not-like and close buttons close it.
        dialog.setCancelable(false);
        ImageView closeButton = dialog.findViewById(R.id.closeratedialog);
        TextView notLikeText = dialog.findViewById(R.id.notlike);
        TextView likeText = dialog.findViewById(R.id.likeit);
        likeText.setOnClickListener(new RateAppClickListener(this, dialog));
        notLikeText.setOnClickListener(new DismissDialogClickListener(this, dialog));
        closeButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /** The request could not reach the server: a dialog says so and its button starts the splash again. */
    public void handleConnectionError(Boolean noConnection) {
        findViewById(R.id.splashLoading).setVisibility(View.GONE);
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.nonetdialog);
        dialog.setCancelable(false);
        TextView retry = dialog.findViewById(R.id.gotit);
        TextView title = dialog.findViewById(R.id.titleofdialog);
        title.setText("No internet connection. Connect and try again.");
        retry.setText("Retry");
        // Retry starts the splash again rather than resending the request from here.
        retry.setOnClickListener(new RestartSplashClickListener(this));
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            Toast.makeText(this, "No INTERNET Connection!!", Toast.LENGTH_LONG).show();
        }
    }

    /** A newer version is on the store: Update opens its page, Later closes the dialog. */
    public static void showUpdateDialog(final ZC_SplashScreen activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Update available");
        builder.setMessage("A new version of " + activity.getString(R.string.app_name) + " is available.");
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Opens the store page for this package; when no app can open it, the toast
                    // below shows.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Later has no listener, so it only closes the dialog.
        builder.setNegativeButton("Later", null);
        builder.show();
    }
}
