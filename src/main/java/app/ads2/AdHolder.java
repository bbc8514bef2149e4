package app.ads2;

/**
 * Keeps the ad controller it was built with.
 */
public final class AdHolder implements MarkerInterface {
   public final SdkController ad;


   public AdHolder(SdkController ad) {
      this.ad = ad;
   }
}
