/*
 * Operations to add and remove email and SMS subscriptions, and to add or update the push token
 * with its status. It can also read the push model and read or replace the whole subscription
 * list. It adds subscribe, unsubscribe and getHasSubscribers from EventNotifier.
 */
package app.subscription;

import events.EventNotifier;

public interface SubscriptionService extends EventNotifier {
    void addEmailSubscription(String email);

    void addOrUpdatePushSubscriptionToken(String token, PushStatus pushStatus);

    void addSmsSubscription(String sms);

    @Override
    boolean getHasSubscribers();

    SubscriptionModel getPushSubscriptionModel();

    SubscriptionList getSubscriptions();

    void removeEmailSubscription(String email);

    void removeSmsSubscription(String sms);

    /**
     * The list is replaced as a whole, unlike the add and remove methods, which change one address
     * at a time.
     */
    void setSubscriptions(SubscriptionList subscriptions);

    @Override
    void subscribe(Object subscriber);

    @Override
    void unsubscribe(Object subscriber);
}
