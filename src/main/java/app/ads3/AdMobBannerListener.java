/*
 * Reads the ad view, the loading view and the banner container from the shared AdMobManager, and
 * switches which of the last two is visible on each load outcome.
 */
package app.ads3;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Puts the loaded AdMob banner into the container in place of the placeholder. A failure shows
 * the placeholder instead.
 */
public final class AdMobBannerListener extends AdListener {
    public final AdMobManager holder;

    public AdMobBannerListener(AdMobManager holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded() {
        // With no ad view set, a load changes nothing and the loading view stays as it was.
        if (holder.adView != null) {
            // A view can have only one parent, so the ad view is detached from any earlier parent
            // first; otherwise addView would throw IllegalStateException.
            if (holder.adView.getParent() != null) {
                ((ViewGroup) holder.adView.getParent()).removeView(holder.adView);
            }

            holder.loadingView.setVisibility(View.GONE);
            holder.bannerContainer.setVisibility(View.VISIBLE);

            holder.bannerContainer.removeAllViews();
            holder.bannerContainer.addView(holder.adView);
            holder.bannerContainer.invalidate();
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        holder.loadingView.setVisibility(View.VISIBLE);
        holder.bannerContainer.setVisibility(View.GONE);
    }
}
