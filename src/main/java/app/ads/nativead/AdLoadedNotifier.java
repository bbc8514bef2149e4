/*
 * Runnable that finishes a native ad load. When run, it stores the adapter's ad data and view
 * binder on the LevelPlayNativeAd, then reports success to the ad's load listener if one is set.
 * All four inputs are fixed when the object is constructed.
 */
package app.ads.nativead;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

import app.util4.Preconditions;

/**
 * Attaches the loaded {@link AdapterNativeAdData} and its view binder to the native ad, then
 * notifies the ad's {@link NativeAdLoadListener#onAdLoaded} callback, if a listener is set.
 */
public final class AdLoadedNotifier implements Runnable {

    public final LevelPlayNativeAd nativeAd;

    public final AdapterNativeAdData adapterNativeAdData;

    public final AdapterNativeAdViewBinder nativeAdViewBinder;
    /**
     * This field is not checked in run and is passed to the listener exactly as given, so it may
     * be null.
     */
    public final AdInfo adInfo;

    @Override
    public final void run() {
        Preconditions.checkNotNull(nativeAd, "this$0");
        Preconditions.checkNotNull(adapterNativeAdData, "$adapterNativeAdData");
        Preconditions.checkNotNull(nativeAdViewBinder, "$nativeAdViewBinder");
        // The data and binder are stored before the listener is called, so code that reacts to
        // onAdLoaded already finds them in try_ and case_.
        nativeAd.try_ = adapterNativeAdData;
        nativeAd.case_ = nativeAdViewBinder;
        NativeAdLoadListener listener = nativeAd.for_;
        // With no listener set, the data and binder are still attached to the ad, but no one is
        // notified.
        if (listener != null) {
            listener.onAdLoaded(nativeAd, adInfo);
        }
    }

    public AdLoadedNotifier(LevelPlayNativeAd nativeAd, AdapterNativeAdData adapterNativeAdData,
            AdapterNativeAdViewBinder nativeAdViewBinder, AdInfo adInfo) {
        this.nativeAd = nativeAd;
        this.adapterNativeAdData = adapterNativeAdData;
        this.nativeAdViewBinder = nativeAdViewBinder;
        this.adInfo = adInfo;
    }

}
