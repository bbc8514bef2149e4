package model.subscriber;

import app.subscription.ChannelType;
import app.subscription.HostConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A push subscriber backed by a subscription with empty id and address that is not opted in.
 */
public final class FakePushSubscriber extends BaseSubscriber {
   public static final FakePushSubFactory Companion = new FakePushSubFactory(null);

   public FakePushSubscriber() {
      super(Companion.createFakePushSub());
   }

   
   public static final class FakePushSubFactory {
      public final HostConfig createFakePushSub() {
         // Each call builds a new Subscription, so instances never share one model.
         HostConfig subscription = new HostConfig();
         subscription.setId("");
         subscription.setType(ChannelType.PUSH);
         subscription.setOptedIn(false);
         subscription.setAddress("");
         return subscription;
      }

      private FakePushSubFactory() {
      }

      public FakePushSubFactory(DefaultConstructorMarker constructorMarker) {
         this();
      }

   }
}
