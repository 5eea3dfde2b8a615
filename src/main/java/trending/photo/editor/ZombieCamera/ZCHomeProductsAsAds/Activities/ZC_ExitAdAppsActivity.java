/*
 * Runs the exit prompt: "yes" only finishes this screen, while "no" and the back key both go
 * through goHome, which starts the main screen and finishes this one. When ads are not removed and
 * the shared more-apps list has at least one entry, the list shows in a three-column grid whose
 * adapter calls onAppSelected with a package name. Otherwise that section is hidden. Picking an
 * app opens its store page, and a toast shows instead when nothing can open the link.
 */
package trending.photo.editor.ZombieCamera.ZCHomeProductsAsAds.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.gallery.adapter.FirstAppsAdapter;
import app.gallery.listener.AppsCallback;
import trending.photo.editor.ZombieCamera.R;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

/**
 * The exit screen that home's back opens. Home finished itself when it opened this screen, so
 * "no" (and back) start it again, while "yes" finishes and leaves the app. The "more apps" list
 * (AppConfig.moreApps) is shown when home has loaded it.
 */
public class ZC_ExitAdAppsActivity extends AppCompatActivity implements AppsCallback {
    public LinearLayout moreAppsLayout;
    public RecyclerView moreAppsRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_apps);
        TextView yesText = findViewById(R.id.exityes);
        TextView noText = findViewById(R.id.exitno);
        moreAppsLayout = findViewById(R.id.moreappsLL);
        moreAppsRecycler = findViewById(R.id.moreapps_recyclerview);

        yesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });

        // The null check comes before the size check, so a list that never loaded just hides the
        // section.
        if (!AppConfig.adsRemoved && AppConfig.moreApps != null && AppConfig.moreApps.size() >= 1) {
            moreAppsLayout.setVisibility(View.VISIBLE);
            moreAppsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            moreAppsRecycler.setAdapter(new FirstAppsAdapter(this, AppConfig.moreApps));
        } else {
            moreAppsLayout.setVisibility(View.GONE);
        }
    }

    /** Starts home again, since it finished itself when it opened this screen. */
    public void goHome() {
        startActivity(new Intent(this, ZC_MainActivity.class));
        // Finishing here keeps the exit screen from staying under the new main screen.
        finish();
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    @Override
    public void onAppSelected(String packageName) {
        try {
            // ActivityNotFoundException is thrown when no app can handle the view intent, so only
            // that case shows the toast.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Something Went Wrong Sorry !!", Toast.LENGTH_LONG).show();
        }
    }
}
