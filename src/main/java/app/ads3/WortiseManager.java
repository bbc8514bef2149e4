/*
 * Holds the Wortise state that the banner and interstitial listeners and the show task share for
 * one activity. The constructor initializes the Wortise SDK with the app id only if it is not yet
 * initialized, so later managers skip the call.
 */
package app.ads3;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.wortise.ads.WortiseSdk;
import com.wortise.ads.banner.BannerAd;
import com.wortise.ads.interstitial.InterstitialAd;

import app.ads.LoadingDialog;
import app.callbacks.AdClosedCallback;

public final class WortiseManager {
    public final Activity activity;
    public LoadingDialog loadingDialog;
    public AdClosedCallback listener;
    public BannerAd banner;
    public InterstitialAd interstitial;
    public RelativeLayout bannerContainer;
    public RelativeLayout loadingView;

    public WortiseManager(
            Activity activity,
            String appId
    ){
        this.activity = activity;
        if (!WortiseSdk.isInitialized()) {
            WortiseSdk.initialize(this.activity, appId);
        }
    }
}
