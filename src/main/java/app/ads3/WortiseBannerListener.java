/*
 * Handles Wortise banner events for a WortiseManager. A failed load shows the loading placeholder
 * and hides the container. A successful load moves holder.banner into bannerContainer and hides
 * the placeholder, and clicks and impressions are ignored.
 */
package app.ads3;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.wortise.ads.AdError;
import com.wortise.ads.banner.BannerAd;

public final class WortiseBannerListener implements BannerAd.Listener {
    public final WortiseManager holder;

    public WortiseBannerListener(WortiseManager holder){
        this.holder = holder;
    }

    @Override
    public void onBannerClicked(@NonNull BannerAd ad) {
        //Clicked
    }

    @Override
    public void onBannerFailedToLoad(@NonNull BannerAd banner, @NonNull AdError error) {
        holder.loadingView.setVisibility(View.VISIBLE);
        holder.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBannerLoaded(@NonNull BannerAd banner) {
        // Any exception while attaching, such as from unset container views, is swallowed, and the
        // views stay in whatever state the failing step left them.
        try {
            // Uses the manager's banner field, not the callback's banner argument, and attaches
            // nothing while that field is null.
            if (holder.banner == null)
                return;

            if (holder.banner.getParent() != null)
                ((ViewGroup)holder.banner.getParent())
                    .removeView(holder.banner);

            holder.loadingView.setVisibility(View.GONE);
            holder.bannerContainer.setVisibility(View.VISIBLE);

            holder.bannerContainer.removeAllViews();
            holder.bannerContainer.addView(holder.banner);
            holder.bannerContainer.invalidate();
        } catch (Exception e) { }
    }

    @Override
    public void onBannerImpression(@NonNull BannerAd ad) {
        // Impression
    }
}
