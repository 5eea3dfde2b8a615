package trending.photo.editor.ZombieCamera.ZCHomeProductsAsAds.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AppConfig;
import trending.photo.editor.ZombieCamera.R;

/**
 * Shows the privacy policy page (AppConfig.privacyPolicyUrl, set by the remote config or by the
 * screen that opens this one) in a WebView; links open inside it.
 */
public class ZC_PPolicyActivity extends AppCompatActivity {
    public WebView policyWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppolicy);
        ImageView backView = findViewById(R.id.policyback);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        policyWebView = findViewById(R.id.policywebview);
        policyWebView.setWebViewClient(new WebViewClient());
        // The address is read once here, so it must be set before the screen opens; a later change
        // doesn't reload the page.
        policyWebView.loadUrl(AppConfig.privacyPolicyUrl);
    }
}
