package app.ads3;

import android.view.View;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * All views come from the holder. The holder's loadingView and bannerContainer must be set before
 * this listener fires.
 */
public final class IronSourceBannerListener implements BannerListener {
    public final IronSourceManager holder;

    public IronSourceBannerListener(IronSourceManager holder) {
        this.holder = holder;
    }

    @Override
    public void onBannerAdLoaded() {
        // Called after an ad has been successfully loaded

        try {
            // attachBanner does nothing when holder.banner is null.
            IronSourceManager.attachBanner(holder);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        //  Called after a banner ad failed to load.
        holder.loadingView.setVisibility(View.VISIBLE);
        // The placeholder stays visible and the container is hidden. No retry starts from here.
        holder.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBannerAdClicked() {
        // Called after a banner has been clicked
    }

    @Override
    public void onBannerAdScreenPresented() {
        // This method will be called when a banner ad has been clicked and a view
        // is opened above the current activity
    }

    @Override
    public void onBannerAdScreenDismissed() {
        // Called after a banner has been clicked and then returned to the game
    }

    @Override
    public void onBannerAdLeftApplication() {
        // This method will only be called when an ad was clicked, and the user's focus
        // is shifted to another application
    }
}
