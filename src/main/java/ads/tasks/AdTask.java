/*
 * Runs one of two deferred ad actions selected by kind. Both arguments are stored as plain
 * Objects, and run casts them back to the types the chosen branch needs. Kind 0 hands an ad view
 * and an ad to a static MaxAdViewImpl method. Any other kind reports a click on a LevelPlay native
 * ad to that ad's interaction listener.
 */
package ads.tasks;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.b.b_2;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class AdTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 passes the MaxAdViewImpl and the ad to MaxAdViewImpl.if__2.
            case 0:
                MaxAdViewImpl adView = (MaxAdViewImpl) this.first;
                b_2 ad = (b_2) this.second;
                MaxAdViewImpl.if__2(adView, ad);
                break;
            // Every kind other than 0 lands here, so first must be a LevelPlayNativeAd and second
            // an AdInfo, or the casts throw ClassCastException.
            default:
                LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) this.first;
                AdInfo adInfo = (AdInfo) this.second;
                NativeAdInteractionListener nativeAdInteractionListener = nativeAd.for_;
                // When the ad has no listener set, the click is dropped without any call.
                if (nativeAdInteractionListener != null) {
                    nativeAdInteractionListener.onAdClicked(nativeAd, adInfo);
                }
                break;
        }
    }

    public AdTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
