package logo;

import android.text.TextUtils;

/**
 * Names the logo a template component shows.
 */
public final class LogoResolver {
    /** The logo the content names, or the component type when it names none. */
    public static String resolve(String componentType, String content) {
        // Both null and empty content fall back to the component type.
        return TextUtils.isEmpty(content) ? componentType : content;
    }
}
