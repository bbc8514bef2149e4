/*
 * Keeps a reference to an SdkController in a class tagged with MarkerInterface.
 */
package app.ads2;

public final class AdHolder implements MarkerInterface {
   public final SdkController host;


   public AdHolder(SdkController host) {
      this.host = host;
   }
}
