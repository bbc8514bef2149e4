/*
 * Runs when the Unity loading dialog finishes. It dismisses and clears the dialog, stops if the
 * activity is finishing, and makes the tapped view clickable again. It then stores the close
 * listener on the manager and calls UnityAds.show with a UnityShowCallback.
 */
package app.ads3;

import android.view.View;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import app.ads.LoadingDialog;
import app.callbacks.AdClosedCallback;

public final class UnityShowListener implements LoadingDialog.Callback {
        public final UnityManager holder;
        public final String adUnitId;
        public final View view;
        public final AdClosedCallback listener;

        public UnityShowListener(
                UnityManager holder,
                View view,
                AdClosedCallback listener,
                String adUnitId
        ) {
            this.holder = holder;
            this.view = view;
            this.listener = listener;
            this.adUnitId = adUnitId;
        }

        @Override
        public void onFinish() {
            // holder.loadingDialog must be non-null here. It is cleared so that a later show can set
            // its own dialog.
            holder.loadingDialog.dismiss();
            holder.loadingDialog = null;

            if (holder.activity.isFinishing()) {
                return;
            }

            if(view != null) {
                view.setClickable(true);
            }
            // Stored before show so that UnityShowCallback can read it when the show ends.
            // holder.loaded is not checked here, so show is called even when no load has been
            // recorded.
            holder.listener = listener;
            UnityAds.show(holder.activity, adUnitId, new UnityAdsShowOptions(), new UnityShowCallback(holder, adUnitId));
        }
    }
