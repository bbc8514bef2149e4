package contracts;

/**
 * An email subscription.
 */
public interface EmailAddressable extends Identifiable {
    /**
     * The address of the subscription; its id comes from Identifiable.
     */
    String getEmail();
}
