package adapters;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.fK;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import common.AdRequest2;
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

    public ScarAdapterBase(AdsErrorHandler<fK> errorHandler) {
        this.errorHandler = errorHandler;
    }

    public abstract void loadInterstitialAd(Context context, AdRequest2 adRequest2, ScarInterstitialAdHandler handler);

    public abstract void loadRewardedAd(Context context, AdRequest2 adRequest2, ScarRewardedAdHandler handler);

    public abstract void loadBannerAd(Context context, RelativeLayout relativeLayout, AdRequest2 adRequest2, int width, int height, ScarBannerAdHandler handler);
}
