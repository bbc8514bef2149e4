package app.ads3;

import android.view.View;

import app.ads.LoadingDialog;
import app.callbacks.AdClosedCallback;

/**
 * Finishes the AdMob loading dialog and then shows the current interstitial.
 */
public final class InterstitialShowTask implements LoadingDialog.Callback {
        public final AdMobManager holder;
        public final AdClosedCallback listener;
        public final View view;

        public InterstitialShowTask(
                AdMobManager holder,
                View view,
                AdClosedCallback listener
        ) {
            this.holder = holder;
            this.view = view;
            this.listener = listener;
        }

        @Override
        public void onFinish() {
            // holder.loadingDialog must be non-null when this runs.
            holder.loadingDialog.dismiss();
            holder.loadingDialog = null;

            if (holder.activity.isFinishing()) {
                return;
            }

            if(view != null) {
                view.setClickable(true);
            }
            holder.listener = listener;
            // InterstitialReloadCallback nulls interstitial after dismissal or failure. A spent ad
            // is therefore never shown twice, and when it is null nothing appears and the caller
            // goes on at once.
            if(holder.interstitial != null){
                holder.interstitial.show(holder.activity);
            } else {
                listener.onAdClosed();
            }
        }
    }
