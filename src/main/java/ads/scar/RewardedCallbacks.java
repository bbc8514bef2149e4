/*
 * Holds the three SDK callbacks for rewarded ads. loadCallback reports the load result to the
 * handler and, on success, attaches showListener, stores the ad in the adapter and then calls the
 * listener set through loadAd. showListener maps showing to onAdOpened and dismissal to
 * onAdClosed, and rewardListener, passed by RewardedAdapter.show, reports an earned reward.
 */
package ads.scar;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import common.AdLoadListener;

public final class RewardedCallbacks extends AdCallbackHolder {
    public final ScarRewardedAdHandler adHandler;
    public final RewardedAdapter adapter;
    public final FullScreenContentCallback showListener;
    public final RewardedAdLoadCallback loadCallback;
    public final OnUserEarnedRewardListener rewardListener;

    public RewardedCallbacks(ScarRewardedAdHandler adHandler, RewardedAdapter rewardedAdapter) {
        this.adHandler = adHandler;
        this.adapter = rewardedAdapter;

        // Attached to an ad only in onAdLoaded, so it governs only ads this object has loaded.
        this.showListener =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        adHandler.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Show failures pass the error's full string form, not just its message.
                        adHandler.onAdFailedToShow(adError.getCode(), adError.toString());
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        adHandler.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        adHandler.onAdOpened();
                    }
                };
        this.loadCallback =
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load leaves adapter.ad as it was, so an ad loaded earlier can
                        // still be shown.
                        adHandler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                    }

                    @Override
                    public void onAdLoaded(@NonNull Object ad) {
                        // The cast assumes the SDK hands over a RewardedAd; otherwise
                        // ClassCastException is thrown before any notification.
                        RewardedAd rewardedAd = (RewardedAd) ad;
                        super.onAdLoaded(rewardedAd);
                        adHandler.onAdLoaded();
                        rewardedAd.setFullScreenContentCallback(showListener);
                        adapter.ad = rewardedAd;
                        // The inherited callback runs after adapter.ad is assigned, so showing
                        // from it succeeds; the handler was told before the ad was stored.
                        AdLoadListener adLoadListener = callback;
                        if (adLoadListener != null) {
                            adLoadListener.onAdLoaded();
                        }
                    }
                };

        this.rewardListener =
                new OnUserEarnedRewardListener() {
                    @Override
                    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // The reward item's type and amount are not forwarded; the handler only
                        // learns that a reward was earned.
                        adHandler.onUserEarnedReward();
                    }
                };
    }

}
