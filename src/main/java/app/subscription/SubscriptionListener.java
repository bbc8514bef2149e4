package app.subscription;

import api.Subscription;

import model.ModelChange;

/**
 * Callbacks for a subscription being added, changed with a ModelChange, or removed.
 */
public interface SubscriptionListener {
    void onSubscriptionAdded(Subscription subscription);

    void onSubscriptionChanged(Subscription subscription, ModelChange change);

    void onSubscriptionRemoved(Subscription subscription);
}
