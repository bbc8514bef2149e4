package inappmessage;

/**
 * The type of an in-app message, handed to the in-app lifecycle callbacks.
 */
public class InAppMessage {
}
