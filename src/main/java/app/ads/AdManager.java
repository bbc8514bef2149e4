/*
 * Picks one ad network for interstitials and one for banners from saved preferences, then drives
 * the matching SDK through a per-network manager object. The constructor reads the interval and
 * the app keys, and builds every manager for the given activity. loadInterstitial and loadBanner
 * create and load the ad and store it on that network's manager. showInterstitial checks that
 * manager's ad state. If an ad is ready, it opens a LoadingDialog whose listener carries the flow
 * on after a short delay; if not, it calls the callback at once. showInterstitialCapped wraps it
 * with a call counter that all instances share.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.mitarix.wukonggame.R;
import com.wortise.ads.banner.BannerAd;
import com.wortise.ads.fullscreen.FullscreenAd;

import app.startup.AppPreferences;

import callbacks.ApplovinShowListener;

import app.ads3.AdMobBannerListener;
import app.ads3.AdMobInterstitialListener;
import app.ads3.AdMobManager;
import app.ads3.InterstitialShowTask;
import app.ads3.ApplovinBannerListener;
import app.ads3.ApplovinInterstitialListener;
import app.ads3.ApplovinManager;
import app.ads3.IronSourceBannerListener;
import app.ads3.IronSourceShowListener;
import app.ads3.IronSourceLevelPlayListener;
import app.ads3.IronSourceManager;
import app.ads3.UnityLoadListener;
import app.ads3.UnityManager;
import app.ads3.UnityShowCallback;
import app.ads3.UnityShowListener;
import app.ads3.WortiseBannerListener;
import app.ads3.WortiseInterstitialListener;
import app.ads3.WortiseManager;
import app.ads3.WortiseShowListener;

import app.callbacks.AdClosedCallback;

public final class AdManager {
    /**
     * Number of capped calls per interstitial shown; 0 turns the cap off, as handled in
     * showInterstitialCapped.
     */
    public final int interstitialInterval;
    public final AppPreferences settings;
    public final Activity activity;
    public AdMobManager admobManager;
    public ApplovinManager applovinManager;
    public IronSourceManager ironSourceManager;
    public UnityManager unityManager;
    public WortiseManager wortiseManager;
    /**
     * Static, so the count carries across every AdManager and every screen for the life of the
     * process.
     */
    public static int interstitialCounter;

    /**
     * Each manager is built with the same activity, so ads load and show against this screen;
     * preference keys missing from storage fall back to "0".
     */
    public AdManager(Activity activity) {
        this.activity = activity;
        this.settings = new AppPreferences(activity.getApplicationContext());

        SharedPreferences preferences = this.settings.preferences;

        // Defaults to 1, which makes every capped call show an ad.
        this.interstitialInterval = preferences.getInt("AdInterval", 1);

        admobManager = new AdMobManager(this.activity);
        applovinManager = new ApplovinManager(this.activity);
        // The ironSource, Unity and Wortise managers also receive their app key or game ID from
        // preferences; AdMob and AppLovin take none here.
        ironSourceManager = new IronSourceManager(this.activity,
                preferences.getString("IronSourceKey", "0"));
        unityManager = new UnityManager(this.activity,
                preferences.getString("UnityGameID", "0"));
        wortiseManager = new WortiseManager(this.activity,
                preferences.getString("WortiseAppKey", "0"));
    }

    /**
     * Starts loading an interstitial only on the configured network; when the preference matches
     * none of the five names, nothing is loaded.
     */
    public void loadInterstitial() {
        if (isInterstitialNetwork("admob")) {
            String adUnitId = settings.preferences
                    .getString("AdMobInterstitial", "0");
            InterstitialAd.load(admobManager.activity.getApplicationContext(), adUnitId,
                    AdMobManager.createAdRequest(), new AdMobInterstitialListener(admobManager, adUnitId));
        } else if (isInterstitialNetwork("applovin")) {
            String adUnitId = settings.preferences
                    .getString("ApplovinInterstitial", "0");
            applovinManager.interstitialAd = new MaxInterstitialAd(adUnitId, applovinManager.activity);
            applovinManager.interstitialAd.setListener(new ApplovinInterstitialListener(applovinManager));
            applovinManager.interstitialAd.loadAd();
        } else if (isInterstitialNetwork("ironSource")) {
            try {
                // Skips a new request while an ad is already ready, but the listener below is
                // still replaced so that this manager receives the events.
                if (!IronSource.isInterstitialReady()) {
                    IronSource.loadInterstitial();
                }
                // Every screen's manager registers its own listener, so a close reaches the screen
                // that showed the ad.
                IronSource.setLevelPlayInterstitialListener(new IronSourceLevelPlayListener(ironSourceManager));
            } catch (Exception ignored) {}
        } else if (isInterstitialNetwork("unity")) {
            String placementId = settings.preferences
                    .getString("UnityInterstitial", "0");
            // Set before the load is requested, so it is already in place when any load callback
            // arrives.
            unityManager.reloadPending = true;
            UnityAds.load(placementId, new UnityLoadListener(unityManager));
        } else if (isInterstitialNetwork("wortise")) {
            String adUnitId = settings.preferences
                    .getString("WortiseInterstitial", "0");
            try {
                // Any exception from creating, configuring or loading is swallowed, so a failed
                // load reports nothing to the caller.
                wortiseManager.interstitial = new com.wortise.ads.interstitial.InterstitialAd(
                        wortiseManager.activity, adUnitId);
                wortiseManager.interstitial.setListener(new WortiseInterstitialListener(wortiseManager));
                wortiseManager.interstitial.loadAd();
            } catch (Exception ignored) {}
        }
    }

    /**
     * Each branch with no ready ad, and an unmatched network preference, calls callback.onAdClosed
     * at once so the caller can continue.
     */
    public void showInterstitial(View view, AdClosedCallback callback) {
        if (isInterstitialNetwork("admob")) {
            if (admobManager.interstitial != null) {
                Activity host = admobManager.activity;
                try {
                    // The triggering view is made unclickable first, so further taps cannot start
                    // a second dialog and ad.
                    if (view != null) {
                        view.setClickable(false);
                    }
                    // The LoadingDialog shows itself in its constructor and calls
                    // listener.onFinish on the UI thread about two seconds later; the listener is
                    // assigned right after construction, before that delayed call can run.
                    admobManager.loadingDialog = new LoadingDialog(host);
                    admobManager.loadingDialog.listener = new InterstitialShowTask(admobManager, view, callback);
                } catch (Exception e) {
                    admobManager.listener = callback;
                    admobManager.interstitial.show(host);
                }
            } else {
                callback.onAdClosed();
            }
        } else if (isInterstitialNetwork("applovin")) {
            MaxInterstitialAd interstitialAd = applovinManager.interstitialAd;
            // AppLovin also needs isReady, not just a created ad object, before the dialog path is
            // taken.
            if (interstitialAd != null && interstitialAd.isReady()) {
                try {
                    if (view != null) {
                        view.setClickable(false);
                    }
                    applovinManager.loadingDialog = new LoadingDialog(applovinManager.activity);
                    applovinManager.loadingDialog.listener = new ApplovinShowListener(applovinManager, view, callback);
                } catch (Exception e) {
                    applovinManager.listener = callback;
                    applovinManager.interstitialAd.showAd();
                }
            } else {
                callback.onAdClosed();
            }
        } else if (isInterstitialNetwork("ironSource")) {
            // Readiness is asked of the ironSource SDK itself, since no ad object is kept on the
            // manager.
            if (IronSource.isInterstitialReady()) {
                try {
                    if (view != null) {
                        view.setClickable(false);
                    }
                    ironSourceManager.loadingDialog = new LoadingDialog(ironSourceManager.activity);
                    ironSourceManager.loadingDialog.listener = new IronSourceShowListener(ironSourceManager, view, callback);
                } catch (Exception e) {
                    ironSourceManager.listener = callback;
                    IronSource.showInterstitial();
                }
            } else {
                callback.onAdClosed();
            }
        } else if (isInterstitialNetwork("unity")) {
            String placementId = settings.preferences
                    .getString("UnityInterstitial", "0");
            // Unity keeps no ad object here, so the manager's loaded flag decides whether to show.
            if (unityManager.loaded) {
                Activity host = unityManager.activity;
                try {
                    if (view != null) {
                        view.setClickable(false);
                    }
                    unityManager.loadingDialog = new LoadingDialog(host);
                    unityManager.loadingDialog.listener = new UnityShowListener(unityManager, view, callback, placementId);
                } catch (Exception e) {
                    // This fallback passes the placement and a show callback to the SDK, but does
                    // not store the caller's callback on the manager.
                    UnityAds.show(host, placementId, new UnityAdsShowOptions(),
                            new UnityShowCallback(unityManager, placementId));
                }
            } else {
                callback.onAdClosed();
            }
        } else if (isInterstitialNetwork("wortise")) {
            if (wortiseManager.interstitial != null) {
                Activity host = wortiseManager.activity;
                try {
                    if (view != null) {
                        view.setClickable(false);
                    }
                    wortiseManager.loadingDialog = new LoadingDialog(host);
                    wortiseManager.loadingDialog.listener = new WortiseShowListener(wortiseManager, view, callback);
                } catch (Exception e) {
                    wortiseManager.listener = callback;
                    FullscreenAd interstitialAd = wortiseManager.interstitial;
                    // The fallback rechecks availability, so an interstitial that exists but has
                    // not finished loading is not shown.
                    if (interstitialAd != null && interstitialAd.isAvailable()) {
                        wortiseManager.interstitial.showAd(host);
                    }
                }
            } else {
                callback.onAdClosed();
            }
        } else {
            // Reached when InterstitialNetwork matches none of the names, for example the default
            // "0".
            callback.onAdClosed();
        }
    }

    /**
     * Example with interval 3: calls one and two only call onAdClosed; call three resets the
     * counter to 0 and shows the ad; then the cycle repeats.
     */
    public void showInterstitialCapped(View view, AdClosedCallback callback) {
        // Zero is checked first because an int modulo by zero throws ArithmeticException; zero
        // means every call shows.
        if (interstitialInterval != 0) {
            interstitialCounter = interstitialCounter + 1; // Increase interstitial counter

            if (interstitialCounter % interstitialInterval == 0) { // Check if counter is valid to show ad
                interstitialCounter = 0; // Reset interstitial counter

                showInterstitial(view, callback);
            } else {
                callback.onAdClosed();
            }
        } else {
            showInterstitial(view, callback);
        }
    }

    /**
     * Creates and loads a banner for the configured network into the adView and shimmerBanner
     * views, which the current layout must contain; with no matching network, the bodyBanner view
     * is hidden instead.
     */
    public void loadBanner() {
        if (isBannerNetwork("admob")) {
            String adUnitId = settings.preferences
                    .getString("AdMobBanner", "0");
            Activity host = admobManager.activity;
            admobManager.bannerContainer = host.findViewById(R.id.adView);
            admobManager.loadingView = host.findViewById(R.id.shimmerBanner);
            AdView adView = admobManager.adView = new AdView(host.getApplicationContext());
            Display display = host.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // Screen width in dp for the adaptive banner size
            int adWidth = (int) (metrics.widthPixels / metrics.density);
            // Example: a 1080 px wide screen at density 2.75 gives 392.7, which truncates to 392
            // dp, the width passed to the anchored adaptive size.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(host.getApplicationContext(), adWidth));
            admobManager.adView.setAdUnitId(adUnitId);
            admobManager.adView.loadAd(AdMobManager.createAdRequest());
            admobManager.adView.setAdListener(new AdMobBannerListener(admobManager));
        } else if (isBannerNetwork("applovin")) {
            String adUnitId = settings.preferences
                    .getString("ApplovinBanner", "0");
            Activity host = applovinManager.activity;
            applovinManager.bannerContainer = host.findViewById(R.id.adView);
            applovinManager.loadingView = host.findViewById(R.id.shimmerBanner);
            applovinManager.bannerView = new MaxAdView(adUnitId, host);
            applovinManager.bannerView.setListener(new ApplovinBannerListener(applovinManager));
            applovinManager.bannerView.loadAd();
        } else if (isBannerNetwork("ironSource")) {
            Activity host = ironSourceManager.activity;
            try {
                ironSourceManager.bannerContainer = host.findViewById(R.id.adView);
                ironSourceManager.loadingView = host.findViewById(R.id.shimmerBanner);
                // ironSource uses the fixed BANNER size rather than an adaptive width.
                ironSourceManager.banner = IronSource.createBanner(host, ISBannerSize.BANNER);
                ironSourceManager.banner.setBannerListener(new IronSourceBannerListener(ironSourceManager));
                IronSource.loadBanner(ironSourceManager.banner);
            } catch (Exception ignored) {}
        } else if (isBannerNetwork("unity")) {
            unityManager.loadBanner(settings.preferences
                    .getString("UnityBanner", "0"));
        } else if (isBannerNetwork("wortise")) {
            String adUnitId = settings.preferences
                    .getString("WortiseBanner", "0");
            Activity host = wortiseManager.activity;
            try {
                wortiseManager.bannerContainer = host.findViewById(R.id.adView);
                wortiseManager.loadingView = host.findViewById(R.id.shimmerBanner);
                BannerAd bannerAd = wortiseManager.banner = new BannerAd(host);
                Display display = host.getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                // Uses the same dp width calculation as the AdMob branch.
                bannerAd.setAdSize(com.wortise.ads.AdSize.getAnchoredAdaptiveBannerAdSize(host,
                        (int) (metrics.widthPixels / metrics.density)));
                wortiseManager.banner.setAdUnitId(adUnitId);
                wortiseManager.banner.loadAd();
                wortiseManager.banner.setListener(new WortiseBannerListener(wortiseManager));
            } catch (Exception ignored) {}
        } else {
            try {
                View banner = activity.findViewById(R.id.bodyBanner);
                // findViewById returns null when the layout lacks bodyBanner; the
                // NullPointerException that follows is caught and ignored.
                banner.setVisibility(View.GONE);
            } catch (Exception ignored) {}
        }
    }

    /**
     * Destroys the banner view that loadBanner created for the configured network; the null checks
     * allow a call when no banner was ever created.
     */
    public void destroyBanner() {
        if (isBannerNetwork("admob")) {
            if (admobManager != null) {
                if (admobManager.adView != null) {
                    admobManager.adView.destroy();
                }
            }
        } else if (isBannerNetwork("applovin")) {
            if (applovinManager != null) {
                if (applovinManager.bannerView != null) {
                    applovinManager.bannerView.destroy();
                }
            }
        } else if (isBannerNetwork("unity")) {
            if (unityManager != null) {
                if (unityManager.bannerView != null) {
                    unityManager.bannerView.destroy();
                }
            }
        } else if (isBannerNetwork("wortise")) {

        }
    }

    /**
     * Case-insensitive match against the stored InterstitialNetwork value, so "AdMob" and "admob"
     * both select AdMob; the default "0" matches no network name.
     */
    public boolean isInterstitialNetwork(String name) {
        return this.settings.preferences
                .getString("InterstitialNetwork", "0")
                .equalsIgnoreCase(name);
    }

    /**
     * Same rule as isInterstitialNetwork, applied to the BannerNetwork value.
     */
    public boolean isBannerNetwork(String name) {
        return this.settings.preferences
                .getString("BannerNetwork", "0")
                .equalsIgnoreCase(name);
    }
}
