/*
 * Receives the Mobile Ads SDK's initialization-complete callback through the shared INSTANCE. Its
 * handler reads ZC_MainActivity.isFirstLaunch and changes no state.
 */
package app.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_MainActivity;

public final class AdsInitListener implements OnInitializationCompleteListener {

    /**
     * One stateless instance serves every registration, so no new listener is needed per call.
     */
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        if(ZC_MainActivity.isFirstLaunch);
    }
}
