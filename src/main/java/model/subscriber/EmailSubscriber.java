package model.subscriber;

import app.subscription.Subscription;
import contracts.EmailAddressable;
import zd.TU;

/**
 * The email is the subscription's address field, the same field that PhoneSubscriber reads.
 */
public final class EmailSubscriber extends Subscriber implements EmailAddressable {
   
   @Override
   public String getEmail() {
      return this.getModel().getAddress();
   }

   public EmailSubscriber( Subscription model) {
      super(model);
      TU.case_(model, "model");
   }
}
