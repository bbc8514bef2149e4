/*
 * Turns the ads SDK's banner events into calls on a banner handler: each override runs the SDK
 * base method first, then forwards the event. BannerAdapter installs listener on its AdView before
 * every load. A failed load also detaches the view from the adapter's container, which lets the
 * next load re-attach it.
 */
package ads.scar;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import handlers.BannerAdListener;

public final class BannerCallbacks extends AdCallbackHolder {
    /**
     * Assigned from a ScarBannerAdHandler, but the listener methods use the captured constructor
     * argument rather than this field.
     */
    public final BannerAdListener adHandler;
    public final BannerAdapter adapter;
    public final AdListener listener;

    public BannerCallbacks(ScarBannerAdHandler adHandler, BannerAdapter bannerAdapter) {
        // The listener is built before adapter is assigned. Its methods read that field only when
        // events fire, after construction has finished.
        this.listener =
                new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        adHandler.onAdClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        adHandler.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // The view is removed before the handler hears of the failure; a null
                        // container or view skips removal but the failure is still reported.
                        ViewGroup viewGroup = adapter.container;
                        if (viewGroup != null) {
                            AdView adView = adapter.adView;
                            if (adView != null) viewGroup.removeView(adView);
                        }
                        // Only the code and short message are passed on, while the full-screen
                        // callbacks pass the error's whole string form.
                        adHandler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        adHandler.onAdImpression();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        adHandler.onAdLoaded();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        adHandler.onAdOpened();
                    }
                };
        this.adHandler = adHandler;
        this.adapter = bannerAdapter;
    }

}
