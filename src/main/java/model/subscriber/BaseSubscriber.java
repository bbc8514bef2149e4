package model.subscriber;

import app.subscription.HostConfig;

/**
 * A push subscriber over its subscription model.
 */
public class BaseSubscriber extends Subscriber {
   public BaseSubscriber(HostConfig model) {
      super(model);
   }
}
