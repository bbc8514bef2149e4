/*
 * Wraps a new RewardedAdapter in a FactoryAdRequest. The ad loads through the inherited loadAd
 * and, as a FullScreenAd, is shown on a given activity.
 */
package adrequests;

import android.app.Activity;
import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import adapters.AdsErrorHandler;

import ads.request.AdRequestFactory;
import ads.scar.RewardedAdapter;

import common.ScarAdMetadata;
import common.FullScreenAd;

/** A rewarded FactoryAdRequest; showing is the RewardedAdapter's. */
public final class RewardedAdRequest extends FactoryAdRequest<RewardedAdapter> implements FullScreenAd {
    public RewardedAdRequest(Context context, AdRequestFactory requestFactory, ScarAdMetadata config,
                         AdsErrorHandler errorHandler, ScarRewardedAdHandler adHandler) {
        // The adapter's second argument is null, and the factory is kept by the base class for
        // load time.
        super(requestFactory, new RewardedAdapter(context, null, config, errorHandler, adHandler));
    }

    @Override
    public final void show(Activity activity) {
        // Showing and any reward events are left to the adapter.
        adapter.show(activity);
    }
}
