/* Stand-in for the IronSource (LevelPlay) mediation SDK (not served here): only the members the app
 * calls, own code; nothing is fetched from a network. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/** One process-wide SDK, as in IronSource: the app key given to init serves every ad unit. */
public class IronSource {
    public enum AD_UNIT { BANNER, INTERSTITIAL, REWARDED_VIDEO }

    /* Process-wide state, as in the SDK. */
    public static String appKey;
    public static String userId;
    public static boolean interstitialReady;
    public static LevelPlayInterstitialListener interstitialListener;

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean hasKey() {
        return appKey != null && !appKey.isEmpty();
    }

    /** No advertising id service here: a fixed stand-in id. */
    public static String getAdvertiserId(Context context) {
        return "00000000-0000-0000-0000-000000000000";
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Activity activity, String key, AD_UNIT... adUnits) {
        // Only keeps the key; unlike the SDK, nothing is initialized and the ad units are ignored.
        appKey = key;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    /** Becomes ready and reports it, or reports a failure without an app key. */
    public static void loadInterstitial() {
        post(new Runnable() {
            @Override
            public void run() {
                interstitialReady = hasKey();
                if (interstitialListener == null) return;
                if (interstitialReady) interstitialListener.onAdReady(new AdInfo());
                else interstitialListener.onAdLoadFailed(new IronSourceError(508, "No app key"));
            }
        });
    }

    /** Reports opened and shown, then closed; the ad is spent. */
    public static void showInterstitial() {
        // When not ready this returns with no callback; the SDK reports onAdShowFailed instead.
        if (!interstitialReady) return;
        interstitialReady = false;
        final AdInfo info = new AdInfo();
        post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener == null) return;
                interstitialListener.onAdOpened(info);
                interstitialListener.onAdShowSucceeded(info);
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener != null) interstitialListener.onAdClosed(info);
            }
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /** Reports loaded, or a failure without an app key, to the banner's listener. */
    public static void loadBanner(final IronSourceBannerLayout banner) {
        post(new Runnable() {
            @Override
            public void run() {
                BannerListener listener = banner.getBannerListener();
                if (listener == null) return;
                if (hasKey()) listener.onBannerAdLoaded();
                else listener.onBannerAdLoadFailed(new IronSourceError(508, "No app key"));
            }
        });
    }
}
