package model.subscriber;

import app.subscription.Subscription;
import contracts.Identifiable;
import localid.LocalIds;
import zd.TU;

/**
 * Wraps a non-null subscription model.
 */
public abstract class Subscriber implements Identifiable {
   private final Subscription model;

   
   @Override
   public String getId() {
      String id;
      // Local ids are reported as an empty string. Only a non-local id is returned as it is.
      if (LocalIds.INSTANCE.isLocalId(this.model.getId())) {
         id = "";
      } else {
         id = this.model.getId();
      }

      return id;
   }

   public final Subscription getModel() {
      return this.model;
   }

   public Subscriber( Subscription model) {
      super();
      TU.case_(model, "model");
      this.model = model;
   }
}
