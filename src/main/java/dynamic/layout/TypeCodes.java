package dynamic.layout;

import java.util.HashMap;

/**
 * The code of each template component type. 7 marks the media that keep their aspect ratio.
 */
public final class TypeCodes {
    public static final HashMap<String, Integer> codes = new HashMap<>();

    static {
        String[] types = {"vessel", "text", "title", "button", "icon", "logo", "star", "image", "video",
                "skip", "timedown", "muted", "carousel", "feedback-dislike", "privacy-detail", "source"};
        // Codes are array positions, so reordering the types changes their codes.
        for (int i = 0; i < types.length; i++) {
            codes.put(types[i], i);
        }
        // image already has 7 from its position; video, 8 by position, is moved to 7 to match it.
        codes.put("image", 7);
        codes.put("video", 7);
    }
}
