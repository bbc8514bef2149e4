/*
 * The channel kinds a subscription can have. SubscriptionCollection treats PUSH specially when
 * hydrating.
 */
package app.subscription;

public enum ChannelType {
    EMAIL,
    SMS,
    PUSH
}
