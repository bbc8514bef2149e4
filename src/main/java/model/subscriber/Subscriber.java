/*
 * Wraps a non-null SubscriptionModel and exposes its id, except that an id LocalIds reports as
 * local is returned as the empty string.
 */
package model.subscriber;

import app.subscription.SubscriptionModel;
import contracts.Identifiable;
import localid.LocalIds;
import kotlin.jvm.internal.Intrinsics;

public abstract class Subscriber implements Identifiable {
   private final SubscriptionModel model;

   
   @Override
   public String getId() {
      String id;
      if (LocalIds.INSTANCE.isLocalId(this.model.getId())) {
         id = "";
      } else {
         id = this.model.getId();
      }

      return id;
   }

   public final SubscriptionModel getModel() {
      return this.model;
   }

   public Subscriber( SubscriptionModel model) {
      super();
      // The check throws with the parameter name before the field is assigned, so model is never
      // null afterwards.
      Intrinsics.checkNotNullParameter(model, "model");
      this.model = model;
   }
}
