package app.adloader;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Starts the Mobile Ads SDK (AdMob). The SDK reports completion later on the main thread, so the
 * callback may be assigned right after construction; it is told once the SDK has started.
 */
public final class AdLoader implements OnInitializationCompleteListener {
    public final Activity activity;
    public AdLoadCallback callback;

    public AdLoader(Activity activity) {
        this.activity = activity;
        // The application context is passed, so the activity is not handed to the SDK.
        MobileAds.initialize(activity.getApplicationContext(), this);
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // A callback assigned after completion is never told; nothing replays the ready event.
        if (callback != null) {
            callback.onAdsReady();
        }
    }
}
