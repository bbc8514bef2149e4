/*
 * Supplies a four-second timeout when TimeoutPolicy is enabled, and Long.MAX_VALUE otherwise.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public final class ConditionalTimeout implements TimeoutProvider {
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(4L);

    @Override
    public final long getTimeout() {
        return TimeoutPolicy.isEnabled() ? TIMEOUT_MILLIS : Long.MAX_VALUE;
    }
}
