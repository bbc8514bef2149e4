package models;

/**
 * One chat bubble. Type 1 is sent by the user, 2 is received. A picture message has the content
 * "picture" and its path in imagePath.
 */
public final class ChatMessage {
    public final String content;
    public final int type;
    public final String avatarUrl;
    /**
     * These two stay mutable and are set after construction. imagePath stays null for text
     * messages.
     */
    public String imagePath;
    public String senderName;

    public ChatMessage(String content, int type, String avatarUrl) {
        this.content = content;
        this.type = type;
        this.avatarUrl = avatarUrl;
    }

    public ChatMessage(String imagePath, int type, String avatarUrl, int kind) {
        // The content becomes "picture", the marker of a picture message.
        this("picture", type, avatarUrl);
        this.imagePath = imagePath;
    }
}
