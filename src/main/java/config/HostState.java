package config;

import android.content.Context;

/**
 * Facts about the app that hosts the SDK.
 */
public final class HostState {
    /** Gives one fact as text. */
    public interface Provider {
        /**
         * Every fact comes back as text, read through the context passed in.
         */
        String getValue(Context context);
    }
}
