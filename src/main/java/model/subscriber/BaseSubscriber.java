package model.subscriber;

import app.subscription.SubscriptionModel;

/**
 * A push subscriber over its subscription model.
 */
public class BaseSubscriber extends Subscriber {
   /**
    * Adds nothing to Subscriber; the model goes straight to its constructor.
    */
   public BaseSubscriber(SubscriptionModel model) {
      super(model);
   }
}
