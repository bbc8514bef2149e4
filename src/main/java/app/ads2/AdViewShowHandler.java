/*
 * Bridge handler that passes the ad view, the incoming message and a SetVisibleAction wrapping
 * both to b1_2.case_.
 */
package app.ads2;

import com.adcolony.sdk.b1_2;

public final class AdViewShowHandler implements BridgeHandler {
   public final b1_2 adView;

   public AdViewShowHandler(b1_2 adView) {
      this.adView = adView;
   }

   @Override
   public final void handle(AdMessage message) {
      b1_2.case_(adView, message, new SetVisibleAction(adView, message));
   }
}
