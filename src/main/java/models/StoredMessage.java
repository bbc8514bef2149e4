package models;

/**
 * The bot's reply to one question, as read from the questions file.
 */
public final class StoredMessage {
    /**
     * The reply is kept exactly as given; nothing trims it here.
     */
    public final String text;

    public StoredMessage(String text) {
        this.text = text;
    }
}
