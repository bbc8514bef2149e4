package listitems;

/**
 * One question button in the chat.
 */
public final class ButtonItem {
    /**
     * Fixed at construction; a button's name cannot change.
     */
    public final String name;

    public ButtonItem(String name) {
        this.name = name;
    }
}
