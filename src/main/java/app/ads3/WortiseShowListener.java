package app.ads3;

import android.view.View;

import app.ads.LoadingDialog;
import app.callbacks.AdClosedCallback;

/**
 * Finishes the Wortise loading dialog and then shows the interstitial if one is ready, or else
 * calls the close listener.
 */
public final class WortiseShowListener implements LoadingDialog.Callback {
    public final WortiseManager holder;
    public final AdClosedCallback listener;
    public final View view;

    public WortiseShowListener(
        WortiseManager holder,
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
        // isAvailable guards against showing an ad that has not loaded or was already shown. If it
        // is false, nothing appears and the caller goes on at once.
        if(holder.interstitial != null && holder.interstitial.isAvailable()) {
            holder.interstitial.showAd(holder.activity);
        } else {
            listener.onAdClosed();
        }
    }
}
