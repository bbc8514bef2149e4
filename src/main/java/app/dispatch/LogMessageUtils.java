/*
 * Builds log text by appending to a caller-supplied StringBuilder, which keeps its earlier
 * contents, so reusing one builder accumulates text across calls.
 */
package app.dispatch;

import android.os.Bundle;

import com.applovin.impl.mediation.g_2;
import com.applovin.impl.sdk.x_2;

public final class LogMessageUtils {

    /**
     * For example, a builder already holding "a", with prefix "b" and message "c", returns "abc".
     */
    public static String joinStrings(StringBuilder builder, String prefix, String message) {
        builder.append(prefix);
        builder.append(message);
        return builder.toString();
    }

    public static void appendAndLog(g_2 adapter, StringBuilder builder, String middle, Bundle bundle,
                                    x_2 logger, String source) {
        builder.append(g_2.d(adapter));
        builder.append(middle);
        builder.append(bundle);
        String message = builder.toString();
        logger.g(source, message);
    }
}
