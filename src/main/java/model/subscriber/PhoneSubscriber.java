/*
 * Subscriber whose phone number is the model's address. A null model is rejected by Kotlin's
 * parameter check, which the superclass constructor also runs first.
 */
package model.subscriber;

import app.subscription.SubscriptionModel;
import contracts.PhoneAddressable;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneSubscriber extends Subscriber implements PhoneAddressable {
   
   @Override
   public String getNumber() {
      return this.getModel().getAddress();
   }

   public PhoneSubscriber( SubscriptionModel model) {
      super(model);
      Intrinsics.checkNotNullParameter(model, "model");
   }
}
