package inappmessage;

/**
 * The type of a page of an in-app message, handed to the in-app lifecycle callbacks.
 */
public class InAppMessagePage {
}
