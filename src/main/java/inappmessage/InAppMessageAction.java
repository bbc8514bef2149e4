package inappmessage;

/**
 * The type of an action taken on an in-app message, handed to the in-app lifecycle callbacks.
 */
public class InAppMessageAction {
}
