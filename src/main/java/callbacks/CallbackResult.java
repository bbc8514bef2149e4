package callbacks;

/**
 * The result a Callback receives.
 */
public interface CallbackResult {
}
