/*
 * Wraps a new InterstitialAdapter in a FactoryAdRequest. The ad loads through the inherited loadAd
 * and, as a FullScreenAd, can be shown from any activity.
 */
package adrequests;

import android.app.Activity;
import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adapters.AdsErrorHandler;

import ads.request.AdRequestFactory;
import ads.scar.InterstitialAdapter;

import common.ScarAdMetadata;
import common.FullScreenAd;

/** An interstitial FactoryAdRequest; showing is the InterstitialAdapter's. */
public final class InterstitialAdRequest extends FactoryAdRequest<InterstitialAdapter> implements FullScreenAd {
    public InterstitialAdRequest(Context context, AdRequestFactory requestFactory, ScarAdMetadata config,
                         AdsErrorHandler errorHandler, ScarInterstitialAdHandler adHandler) {
        // The adapter's second argument is null, and the factory is kept by the base class for
        // load time.
        super(requestFactory, new InterstitialAdapter(context, null, config, errorHandler, adHandler));
    }

    @Override
    public final void show(Activity activity) {
        // Showing is handed to the adapter unchanged, so what happens before a load has finished
        // is up to the adapter.
        adapter.show(activity);
    }
}
