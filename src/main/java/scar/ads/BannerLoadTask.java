package scar.ads;

import adrequests.BannerAdRequest;

public final class BannerLoadTask implements Runnable {
    public final BannerAdRequest loader;

    public BannerLoadTask(BannerAdRequest bannerAdRequest) {
        this.loader = bannerAdRequest;
    }

    @Override
    public final void run() {
        // No listener is given, so a loaded banner is never put in loadedAds.
        this.loader.loadAd(null);
    }
}
