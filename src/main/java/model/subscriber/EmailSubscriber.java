/*
 * Subscriber whose email is the model's address. The constructor also rejects a null model with
 * Kotlin's parameter check, after the superclass has already made the same check.
 */
package model.subscriber;

import app.subscription.SubscriptionModel;
import contracts.EmailAddressable;
import kotlin.jvm.internal.Intrinsics;

public final class EmailSubscriber extends Subscriber implements EmailAddressable {
   
   @Override
   public String getEmail() {
      return this.getModel().getAddress();
   }

   public EmailSubscriber( SubscriptionModel model) {
      super(model);
      Intrinsics.checkNotNullParameter(model, "model");
   }
}
