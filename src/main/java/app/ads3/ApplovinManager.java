/*
 * Holds the state that the AppLovin listeners share for one activity; the constructor leaves the
 * ad and view fields null. The constructor starts the AppLovin SDK only if it is not yet
 * initialized, using the "max" mediation provider and a listener that does nothing. Later managers
 * skip that step.
 */
package app.ads3;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import app.ads.LoadingDialog;
import app.callbacks.AdClosedCallback;

public final class ApplovinManager {
    public final Activity activity;
    public LoadingDialog loadingDialog;
    public AdClosedCallback listener;
    public MaxInterstitialAd interstitialAd;
    public MaxAdView bannerView;
    public RelativeLayout bannerContainer;
    public RelativeLayout loadingView;

    public ApplovinManager(Activity activity){
        this.activity = activity;
        if(!AppLovinSdk.getInstance(this.activity).isInitialized()){
            AppLovinSdk.getInstance(this.activity.getApplicationContext()).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this.activity.getApplicationContext(), new AppLovinInitListener());
        }
    }
}
