/*
 * Handles AppLovin MAX banner events for an ApplovinManager. On a load it moves the manager's
 * bannerView into bannerContainer at the adaptive banner height and hides the loading placeholder.
 * On a load failure it shows the placeholder and hides the container, and it ignores all other
 * events. bannerContainer and loadingView must be set before a load or failure event arrives.
 */
package app.ads3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;

public final class ApplovinBannerListener implements MaxAdViewAdListener {
    public final ApplovinManager holder;

    public ApplovinBannerListener(ApplovinManager holder){
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        // Banner ad is ready to be shown.
        if(holder.bannerView != null){
            // A view can have only one parent, so the banner is detached from any earlier parent
            // before addView, which would otherwise throw.
            if(holder.bannerView.getParent() != null){
                ((ViewGroup) holder.bannerView.getParent()).removeView(holder.bannerView);
            }

            holder.loadingView.setVisibility(View.GONE);
            holder.bannerContainer.setVisibility(View.VISIBLE);

            holder.bannerContainer.removeAllViews();

            MaxAdFormat adFormat = MaxAdFormat.BANNER;
            // The adaptive height is given in dp and converted to pixels for the layout params;
            // for example, 50 dp at a density of 2.0 becomes 100 px.
            int heightDp = adFormat.getAdaptiveSize(holder.activity).getHeight();
            int heightPx = AppLovinSdkUtils.dpToPx(holder.activity
                    .getApplicationContext(), heightDp);

            holder.bannerView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    heightPx));

            holder.bannerView.setExtraParameter("adaptive_banner", "true");

            holder.bannerContainer.addView(holder.bannerView);

            holder.bannerContainer.invalidate();
        }
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        holder.loadingView.setVisibility(View.VISIBLE);
        holder.bannerContainer.setVisibility(View.GONE);

        // Banner ad failed to load.
    }

    @Override
    public void onAdClicked(final MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {

    }

    @Override
    public void onAdExpanded(final MaxAd ad) {

    }

    @Override
    public void onAdHidden(final MaxAd ad) {

    }
}
