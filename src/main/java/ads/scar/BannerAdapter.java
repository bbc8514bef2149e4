package ads.scar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import common.ScarAdMetadata;

import adapters.AdsErrorHandler;

/**
 * One AdView is created per adapter and reused for every load.
 */
public final class BannerAdapter extends AdAdapter<AdView> {
    public final AdView adView;
    public final RelativeLayout container;
    public final int width;
    public final int height;

    public BannerAdapter(Context context, QueryInfo queryInfo, RelativeLayout container, ScarAdMetadata config,
                         int width, int height,
                         AdsErrorHandler errorHandler, ScarBannerAdHandler adHandler) {
        super(context, config, queryInfo, errorHandler);
        this.container = container;
        this.width = width;
        this.height = height;
        this.adView = new AdView(context);
        this.callbackHolder = new BannerCallbacks(adHandler, this);
    }

    @Override
    public final void load(AdRequest request) {
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            AdView view = this.adView;
            if (view != null) {
                // The view is attached before its size and unit are set. A null container or view
                // makes load do nothing, with no error reported. A later load re-attaches the view
                // only if a failure detached it, and keeps the size and unit, which can be set once.
                if (view.getParent() == null) viewGroup.addView(view);
                if (view.getAdSize() == null) {
                    view.setAdSize(new AdSize(this.width, this.height));
                    view.setAdUnitId(this.config.adUnitId);
                }
                // This cast holds because the constructor always installs BannerCallbacks.
                view.setAdListener(((BannerCallbacks) this.callbackHolder).listener);
                view.loadAd(request);
            }
        }
    }

}
