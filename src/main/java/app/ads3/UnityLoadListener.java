/*
 * Records the result of a Unity ad load in UnityManager.loaded: true after a successful load and
 * false after a failure, whatever the placement id.
 */
package app.ads3;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityLoadListener implements IUnityAdsLoadListener {
        public final UnityManager holder;

        public UnityLoadListener(UnityManager holder){
            this.holder = holder;
        }

        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            // Ads were loaded!
            holder.loaded = true;
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // Failed to load ads!
            holder.loaded = false;
        }
    }
