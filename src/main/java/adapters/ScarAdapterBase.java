/*
 * Declares the base for adapters that load an interstitial, a rewarded or a banner ad, each given
 * a context, the ad's metadata and a handler for that format. Loaded full-screen ads go in a
 * concurrent map keyed by a string, so several threads can put and read entries without extra
 * locking.
 */
package adapters;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.fK;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import common.ScarAdMetadata;
import common.FullScreenAd;

import signals.SignalsCollector;

/**
 * A SCAR adapter: loads each format for a placement and keeps the loaded full-screen ads by
 * placement id.
 */
public abstract class ScarAdapterBase {
    public final AdsErrorHandler<fK> errorHandler;
    public SignalsCollector signalsCollector;
    public final Map<String, FullScreenAd> loadedAds = new ConcurrentHashMap<>();

    /**
     * The error handler is fixed here, while signalsCollector stays null until something assigns
     * it.
     */
    public ScarAdapterBase(AdsErrorHandler<fK> errorHandler) {
        this.errorHandler = errorHandler;
    }

    public abstract void loadInterstitialAd(Context context, ScarAdMetadata metadata, ScarInterstitialAdHandler handler);

    public abstract void loadRewardedAd(Context context, ScarAdMetadata metadata, ScarRewardedAdHandler handler);

    /**
     * The banner's width and height are passed through as given, with relativeLayout as the view
     * it is placed in.
     */
    public abstract void loadBannerAd(Context context, RelativeLayout relativeLayout, ScarAdMetadata metadata, int width, int height, ScarBannerAdHandler handler);
}
