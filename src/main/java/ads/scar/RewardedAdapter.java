/*
 * Loads rewarded ads through the ads SDK and shows them with a reward listener. RewardedCallbacks
 * receives the load result and stores the ad in ad; show uses that ad, or reports adNotLoaded to
 * errorHandler while none has loaded.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import common.ScarAdMetadata;
import common.FullScreenAd;

import handlers.AdsError;
import adapters.AdsErrorHandler;

public final class RewardedAdapter extends AdAdapter<RewardedAd> implements FullScreenAd {
    public RewardedAdapter(Context context, QueryInfo queryInfo, ScarAdMetadata config,
                           AdsErrorHandler errorHandler, ScarRewardedAdHandler adHandler) {
        super(context, config, queryInfo, errorHandler);
        // Both load and show cast callbackHolder to RewardedCallbacks, so it must be set to one
        // here.
        this.callbackHolder = new RewardedCallbacks(adHandler, this);
    }

    @Override
    public final void show(Activity activity) {
        RewardedAd rewardedAd = this.ad;
        if (rewardedAd != null) {
            OnUserEarnedRewardListener rewardListener =
                    ((RewardedCallbacks) this.callbackHolder).rewardListener;
            // The reward listener is handed over on each show; earned rewards reach the handler
            // through it, apart from the full-screen events attached at load.
            rewardedAd.show(activity, rewardListener);
            return;
        }
        errorHandler.handleError(AdsError.adNotLoaded(config));
    }

    @Override
    public final void load(AdRequest request) {
        String adUnitId = this.config.adUnitId;
        RewardedAdLoadCallback adLoadCallback =
                ((RewardedCallbacks) this.callbackHolder).loadCallback;
        RewardedAd.load(context, adUnitId, request, adLoadCallback);
    }

}
