package ui;

/**
 * A question a page view puts to the user.
 */
public interface Prompt {
}
