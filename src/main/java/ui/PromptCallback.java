package ui;

/**
 * Told the user's answer to a prompt.
 */
public interface PromptCallback {
}
