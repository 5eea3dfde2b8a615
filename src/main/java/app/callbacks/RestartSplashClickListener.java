/*
 * Restarts the splash screen by launching a fresh ZC_SplashScreen and finishing the current one.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_SplashScreen;

public final class RestartSplashClickListener implements View.OnClickListener {

    public final ZC_SplashScreen activity;

    public RestartSplashClickListener(ZC_SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, ZC_SplashScreen.class));
        // Finishing after the start leaves a single splash instance on the back stack.
        activity.finish();
    }
}
