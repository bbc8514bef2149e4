package common;

import android.util.Log;

/**
 * Error log lines of the player.
 */
public final class Logger {
    private static final String TAG = "Player";

    public static void error(String message, Throwable error) {
        // Logs at error level, with the throwable's stack trace, under the Player tag.
        Log.e(TAG, message, error);
    }
}
