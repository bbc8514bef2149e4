/*
 * Builds a placeholder push subscriber. The shared Companion factory creates a PUSH
 * SubscriptionModel with an empty id and address and opted-in set to false, and the no-argument
 * constructor passes that new model to BaseSubscriber.
 */
package model.subscriber;

import app.subscription.ChannelType;
import app.subscription.SubscriptionModel;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FakePushSubscriber extends BaseSubscriber {
   public static final FakePushSubFactory Companion = new FakePushSubFactory(null);

   public FakePushSubscriber() {
      super(Companion.createFakePushSub());
   }

   
   public static final class FakePushSubFactory {
      public final SubscriptionModel createFakePushSub() {
         SubscriptionModel subscription = new SubscriptionModel();
         subscription.setId("");
         subscription.setType(ChannelType.PUSH);
         subscription.setOptedIn(false);
         subscription.setAddress("");
         return subscription;
      }

      private FakePushSubFactory() {
      }

      /**
       * Public route to the private constructor, used to build Companion; the marker argument is
       * ignored.
       */
      public FakePushSubFactory(DefaultConstructorMarker constructorMarker) {
         this();
      }

   }
}
