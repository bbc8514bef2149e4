package contracts;

/**
 * A subscription as seen from outside: its id.
 */
public interface Identifiable {
    /**
     * Both email and SMS subscriptions share this id.
     */
    String getId();
}
