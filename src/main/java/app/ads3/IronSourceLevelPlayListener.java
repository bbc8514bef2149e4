package app.ads3;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.callbacks.AdClosedCallback;

/**
 * The close listener is called on onAdClosed and on a show failure, which is handled as a close.
 * Load failures leave it uncalled.
 */
public final class IronSourceLevelPlayListener implements LevelPlayInterstitialListener {
    public final IronSourceManager holder;
    public final boolean reloadOnClose;

    public IronSourceLevelPlayListener(IronSourceManager holder){
        this.holder = holder;
        // Always true, so every close starts loading the next interstitial.
        this.reloadOnClose = true;
    }
    //Invoked when the Interstitial Ad Unit has opened
    @Override
    public void onAdOpened(AdInfo adInfo){

    }
    //Invoked when the Interstitial Ad Unit has closed
    @Override
    public void onAdClosed(AdInfo adInfo){
        if(reloadOnClose){
            // The next load is requested before the caller is told the ad closed.
            IronSource.loadInterstitial();
        }

        // The listener is read at close time, so it is the one the last
        // IronSourceShowListener stored.
        AdClosedCallback listener = holder.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
    //Invoked when the ad fails to show.
    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo){
        onAdClosed(adInfo);
    }
    //Invoked when the end user clicked on the interstitial ad
    @Override
    public void onAdClicked(AdInfo adInfo){

    }
    //Invoked when the interstitial ad was shown.
    @Override
    public void onAdShowSucceeded(AdInfo adInfo){

    }
    //Invoked when Interstitial is loaded
    @Override
    public void onAdReady(AdInfo adInfo){

    }

    //Invoked when Interstitial Ad Unit could not be loaded
    @Override
    public void onAdLoadFailed(IronSourceError error){

    }
}
