package util;

import android.util.Log;

/**
 * Debug trace of the TNC host config code; it logs the tag only, when that tag's debug logging
 * is on.
 */
public final class TncLog {
    public static void log(String tag) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            // The tag doubles as the message, so each call logs only its tag.
            Log.d(tag, tag);
        }
    }
}
