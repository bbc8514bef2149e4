/*
 * Declares an empty final class with no members or behavior.
 */
package foreground;

public final class EmptyNotifications {}
