package app.push;

/**
 * One received push notification on its way to being shown.
 */
public final class PushMessage {
}
