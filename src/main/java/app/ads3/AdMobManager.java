/*
 * Holds the AdMob state for one activity in public fields that other classes read and change
 * directly: the pending loading dialog, the close listener of the current show, the loaded
 * interstitial and the banner views. createAdRequest builds the request used for each load.
 */
package app.ads3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.LoadingDialog;
import app.callbacks.AdClosedCallback;

public final class AdMobManager {
    public final Activity activity;
    public LoadingDialog loadingDialog;
    public AdClosedCallback listener;
    public InterstitialAd interstitial;
    public AdView adView;
    public RelativeLayout bannerContainer;
    public RelativeLayout loadingView;

    public AdMobManager(
            Activity activity
    ){
        this.activity = activity;
    }

    /**
     * Each call first sets the process-wide MobileAds request configuration to the MA content
     * rating and keeps its other settings through toBuilder. It then returns a default request,
     * and the configuration change lasts beyond the returned request.
     */
    @SuppressLint("VisibleForTests")
    public static AdRequest createAdRequest() {
        RequestConfiguration configuration =
                MobileAds.getRequestConfiguration()
                        .toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        return new AdRequest.Builder().build();
    }
}
