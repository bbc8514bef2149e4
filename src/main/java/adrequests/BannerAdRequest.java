/*
 * Builds a banner load by wrapping a new BannerAdapter around the given container, size, metadata
 * and handlers, and loads it through the inherited loadAd.
 */
package adrequests;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import adapters.AdsErrorHandler;

import ads.request.AdRequestFactory;
import ads.scar.BannerAdapter;

import common.ScarAdMetadata;

/** A banner FactoryAdRequest; the view is the BannerAdapter's. */
public final class BannerAdRequest extends FactoryAdRequest<BannerAdapter> {
    public BannerAdRequest(Context context, RelativeLayout container, AdRequestFactory requestFactory,
                           ScarAdMetadata config, int width, int height,
                           AdsErrorHandler errorHandler, ScarBannerAdHandler adHandler) {
        // The adapter's second argument is null. The base class keeps the request factory so it
        // can build the AdRequest when the load starts.
        super(requestFactory, new BannerAdapter(context, null, container, config, width, height, errorHandler, adHandler));
    }
}
