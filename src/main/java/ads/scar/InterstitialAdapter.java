/*
 * Loads interstitial ads through the ads SDK and shows them. A load result arrives in
 * InterstitialCallbacks, which stores the ad in ad; show then uses it, and before any success it
 * reports adNotLoaded to errorHandler.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import common.ScarAdMetadata;
import common.FullScreenAd;

import handlers.AdsError;
import adapters.AdsErrorHandler;

public final class InterstitialAdapter extends AdAdapter<InterstitialAd> implements FullScreenAd {
    public InterstitialAdapter(Context context, QueryInfo queryInfo, ScarAdMetadata config,
                               AdsErrorHandler errorHandler, ScarInterstitialAdHandler adHandler) {
        super(context, config, queryInfo, errorHandler);
        // The holder must be an InterstitialCallbacks, since load casts callbackHolder back to
        // that type to get its load callback.
        this.callbackHolder = new InterstitialCallbacks(adHandler, this);
    }

    @Override
    public final void show(Activity activity) {
        InterstitialAd interstitialAd = this.ad;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            return;
        }
        errorHandler.handleError(AdsError.adNotLoaded(config));
    }

    @Override
    public final void load(AdRequest request) {
        String adUnitId = this.config.adUnitId;
        InterstitialAdLoadCallback adLoadCallback =
                ((InterstitialCallbacks) this.callbackHolder).loadCallback;
        // The outcome arrives later on loadCallback, not as a return value.
        InterstitialAd.load(context, adUnitId, request, adLoadCallback);
    }

}
