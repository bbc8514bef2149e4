package app.ads.nativead;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import app.util4.Preconditions;

/**
 * Notifies the native ad's {@link NativeAdLoadListener#onAdLoadFailed} callback with the given
 * error, if a listener is set.
 */
public final class AdLoadFailedNotifier implements Runnable {

    public final LevelPlayNativeAd nativeAd;

    // Error to forward to the listener's onAdLoadFailed callback.
    public final IronSourceError error;

    @Override
    public final void run() {
        // Only nativeAd is required; error is passed on as given, even when null.
        Preconditions.checkNotNull(nativeAd, "this$0");
        // The listener is read when this runs, so one set after construction still gets the
        // failure.
        NativeAdLoadListener listener = nativeAd.for_;
        if (listener != null) {
            listener.onAdLoadFailed(nativeAd, error);
        }
    }

    public AdLoadFailedNotifier(LevelPlayNativeAd nativeAd, IronSourceError error) {
        this.nativeAd = nativeAd;
        this.error = error;
    }

}
