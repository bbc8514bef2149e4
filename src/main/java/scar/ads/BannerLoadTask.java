/*
 * Runnable that starts loading a banner request with a null listener, so no callback is registered
 * here. ScarAdapter posts it to the main thread.
 */
package scar.ads;

import adrequests.BannerAdRequest;

public final class BannerLoadTask implements Runnable {
    public final BannerAdRequest adRequest;

    public BannerLoadTask(BannerAdRequest bannerAdRequest) {
        this.adRequest = bannerAdRequest;
    }

    @Override
    public final void run() {
        this.adRequest.loadAd(null);
    }
}
