/*
 * Callbacks for when a subscription is added, changed (with the ModelChange describing the change)
 * or removed.
 */
package app.subscription;

import contracts.Identifiable;

import model.ModelChange;

public interface SubscriptionListener {
    void onSubscriptionAdded(Identifiable subscription);

    void onSubscriptionChanged(Identifiable subscription, ModelChange change);

    void onSubscriptionRemoved(Identifiable subscription);
}
