package app.ads3;

import android.view.View;

import com.ironsource.mediationsdk.IronSource;

import app.ads.LoadingDialog;
import app.callbacks.AdClosedCallback;

/**
 * Finishes the loading dialog and then shows an IronSource interstitial if one is ready.
 */
public final class IronSourceShowListener implements LoadingDialog.Callback {
    public final IronSourceManager holder;
    public final View view;
    public final AdClosedCallback listener;

    public IronSourceShowListener(
        IronSourceManager holder,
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

        // Returns before the listener is stored or called, so a finishing activity gets no close.
        if (holder.activity.isFinishing()) {
            return;
        }

        // view may be null; it is made clickable again here.
        if (view != null) {
            view.setClickable(true);
        }
        // The listener is stored before showing, so the ad's close has somewhere to be reported.
        holder.listener = listener;
        // When no interstitial is ready nothing is shown, and the caller goes on at once.
        if(IronSource.isInterstitialReady()){
            IronSource.showInterstitial();
        } else {
            listener.onAdClosed();
        }
    }
}
