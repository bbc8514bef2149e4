/*
 * Builds interstitial, rewarded and banner ad requests that share one AdRequestFactory created
 * from the tag. It posts a task to the main thread for each request. Each load method returns as
 * soon as the task is posted, and the ad loads later on the main thread. Interstitial and rewarded
 * tasks record their request in loadedAds under the placement id once it loads, while the banner
 * task registers no listener. The signals collector is built over the same factory, so signals and
 * requests use the same tag.
 */
package scar.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import adapters.AdsErrorHandler;
import adapters.ScarAdapterBase;

import common.ScarAdMetadata;

import adrequests.BannerAdRequest;
import adrequests.InterstitialAdRequest;
import adrequests.RewardedAdRequest;

import app.concurrency.ConcurrencyUtils;

import ads.request.AdRequestFactory;

import signals.SignalsCollector;

import unity.ScarTag;

public final class ScarAdapter extends ScarAdapterBase {
    public final AdRequestFactory requestFactory;

    public ScarAdapter(AdsErrorHandler<com.unity3d.scar.adapter.common.fK> errorHandler, String tag) {
        super(errorHandler);
        this.requestFactory = new AdRequestFactory(new ScarTag(tag));
        // Assigns the inherited signalsCollector field, using the same factory as the ad requests.
        this.signalsCollector = new SignalsCollector(this.requestFactory);
    }

    @Override
    public final void loadInterstitialAd(Context context, ScarAdMetadata metadata, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        InterstitialAdRequest interstitialAdRequest = new InterstitialAdRequest(context, this.requestFactory, metadata, this.errorHandler, scarInterstitialAdHandler);
        // The request is built on the caller's thread, but loadAd runs only when the main thread
        // executes the task.
        ConcurrencyUtils.postToMainThread(new InterstitialLoadTask(this, interstitialAdRequest, metadata));
    }

    @Override
    public final void loadRewardedAd(Context context, ScarAdMetadata metadata, ScarRewardedAdHandler scarRewardedAdHandler) {
        RewardedAdRequest rewardedAdRequest = new RewardedAdRequest(context, this.requestFactory, metadata, this.errorHandler, scarRewardedAdHandler);
        // Same path as interstitials: on load, the task stores the request in loadedAds under
        // metadata.placementId.
        ConcurrencyUtils.postToMainThread(new RewardedLoadTask(this, rewardedAdRequest, metadata));
    }

    @Override
    public final void loadBannerAd(Context context, RelativeLayout relativeLayout, ScarAdMetadata metadata, int width, int height, ScarBannerAdHandler scarBannerAdHandler) {
        // The banner request also takes the layout and the width and height. BannerLoadTask passes
        // no listener, so banners never enter loadedAds.
        ConcurrencyUtils.postToMainThread(new BannerLoadTask(new BannerAdRequest(context, relativeLayout, this.requestFactory, metadata, width, height, this.errorHandler, scarBannerAdHandler)));
    }
}
