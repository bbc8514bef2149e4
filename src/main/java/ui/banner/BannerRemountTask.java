/*
 * Makes a given banner view the only child of an ISDemandOnlyBannerLayout, as a Runnable that can
 * be posted to run later on the UI thread.
 */
package ui.banner;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;

public final class BannerRemountTask implements Runnable {

    public final ISDemandOnlyBannerLayout bannerLayout;
    public final View bannerView;
    public final FrameLayout.LayoutParams layoutParams;

    @Override
    public void run() {
        bannerLayout.removeAllViews();
        ViewParent parent = bannerView.getParent();
        // A view can have only one parent, and addView throws IllegalStateException for a child
        // that still has one, so the view is detached first.
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(bannerView);
        bannerLayout.do_ = bannerView;
        // Index 0 puts it first; after removeAllViews it is the only child either way.
        bannerLayout.addView(bannerView, 0, layoutParams);
    }

    public BannerRemountTask(ISDemandOnlyBannerLayout bannerLayout, View bannerView, FrameLayout.LayoutParams layoutParams) {
        this.bannerLayout = bannerLayout;
        this.bannerView = bannerView;
        this.layoutParams = layoutParams;
    }

}
