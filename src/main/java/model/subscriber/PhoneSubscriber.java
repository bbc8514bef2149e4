package model.subscriber;

import app.subscription.Subscription;
import contracts.PhoneAddressable;
import zd.TU;

/**
 * The number is the subscription's address field, the same field that EmailSubscriber reads.
 */
public final class PhoneSubscriber extends Subscriber implements PhoneAddressable {
   
   @Override
   public String getNumber() {
      return this.getModel().getAddress();
   }

   public PhoneSubscriber( Subscription model) {
      super(model);
      TU.case_(model, "model");
   }
}
