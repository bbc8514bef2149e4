/*
 * Passed to UnityAds.initialize by UnityManager; both the success and failure callbacks are empty,
 * so an initialization error goes unreported.
 */
package app.ads3;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitListener implements IUnityAdsInitializationListener {
        @Override
        public void onInitializationComplete() {
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        }
    }
