/*
 * Ends a Unity interstitial show. On a failure or on completion it clears holder.loaded and calls
 * the close listener that UnityShowListener stored, so the caller goes on whether or not the ad
 * played.
 */
package app.ads3;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.callbacks.AdClosedCallback;

public final class UnityShowCallback implements IUnityAdsShowListener {
        public final UnityManager holder;
        public final String adUnitId;

        public UnityShowCallback(
                UnityManager holder,
                String adUnitId
        ){
            this.holder = holder;
            this.adUnitId = adUnitId;
        }

        @Override
        public void onUnityAdsShowFailure(String id, UnityAds.UnityAdsShowError error, String message) {
            // No new load is requested after a show failure, so loaded stays false.
            holder.loaded = false;

            AdClosedCallback listener = holder.listener;
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {

        }

        @Override
        public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) {
            holder.loaded = false;

            // A new load, reported through UnityLoadListener, is requested only when reloadPending
            // is already true; otherwise loaded stays false after the show.
            if(holder.reloadPending){
                holder.reloadPending = true;
                UnityAds.load(adUnitId, new UnityLoadListener(holder));
            }

            AdClosedCallback listener = holder.listener;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
