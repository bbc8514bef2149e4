package app.subscription;

/**
 * The subscriptions a SubscriptionService hands out and takes.
 */
public final class SubscriptionList {
}
