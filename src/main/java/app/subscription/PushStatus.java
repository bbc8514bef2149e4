package app.subscription;

/**
 * The state of the push subscription, as the push registration reports it.
 */
public enum PushStatus {
    /**
     * Stored by name in SubscriptionModel, so renaming a constant breaks saved data.
     */
    SUBSCRIBED,
    NO_PERMISSION,
    UNSUBSCRIBED
}
