package app.ads2;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public final class CloseButtonAdder implements Runnable {
    public final Context context;
    public final BannerView banner;

    public CloseButtonAdder(BannerView bannerView, Context context) {
        this.banner = bannerView;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BannerView bannerView = this.banner;
        bannerView.closeButton = bannerView.new CloseButton(this.context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (4.0f * this.banner.density), (int) (4.0f * this.banner.density));
        layoutParams.setMargins(0, this.banner.bannerContainer.height - ((int) (4.0f * this.banner.density)), 0, 0);
        layoutParams.gravity = Gravity.NO_GRAVITY;
        this.banner.bannerContainer.addView(this.banner.closeButton, layoutParams);
    }
}
