package prompt;

/**
 * A prompt an in-app message asks to show.
 */
public class InAppPrompt {
}
