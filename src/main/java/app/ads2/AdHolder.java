package app.ads2;

/**
 * Keeps the ad controller it was built with.
 */
public final class AdHolder implements MarkerInterface {
   public final AdController3 ad;


   public AdHolder(AdController3 ad) {
      this.ad = ad;
   }
}
