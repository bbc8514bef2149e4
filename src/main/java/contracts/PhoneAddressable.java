package contracts;

/**
 * An SMS subscription.
 */
public interface PhoneAddressable extends Identifiable {
    /**
     * The number of the subscription; its id comes from Identifiable.
     */
    String getNumber();
}
