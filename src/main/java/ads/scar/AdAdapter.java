/*
 * Base for ad format adapters: it keeps the context, metadata, query info and error handler, and
 * turns the query info into an SDK request for load. Subclass constructors must set
 * callbackHolder, and the full-screen formats put the loaded ad in ad.
 */
package ads.scar;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

import common.AdLoadListener;
import common.ScarAdMetadata;

import handlers.AdsError;
import adapters.AdsErrorHandler;

public abstract class AdAdapter<T> {
    public final Context context;
    public final AdsErrorHandler errorHandler;
    public final ScarAdMetadata config;
    public T ad;
    public AdCallbackHolder callbackHolder;
    public final QueryInfo queryInfo;

    public AdAdapter(Context context, ScarAdMetadata config, QueryInfo queryInfo, AdsErrorHandler errorHandler) {
        this.context = context;
        this.config = config;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }

    public abstract void load(AdRequest request);

    public final void loadAd(AdLoadListener adLoadListener) {
        if (queryInfo != null) {
            AdInfo adInfo = new AdInfo(queryInfo, config.getAdString());
            AdRequest request = new AdRequest.Builder().setAdInfo(adInfo).build();
            // A null listener keeps whatever an earlier call set; a non-null one requires
            // callbackHolder to be set already.
            if (adLoadListener != null) {
                this.callbackHolder.setCallback(adLoadListener);
            }
            load(request);
        } else {
            // With no query info, load never runs and only errorHandler hears of it.
            AdsError error = AdsError.queryNotFound(config);
            this.errorHandler.handleError(error);
        }
    }

}
