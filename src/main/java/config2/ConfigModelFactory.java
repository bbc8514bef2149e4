/*
 * Singleton no-argument function that returns a new fK instance on each invoke. ConfigModelStore
 * passes it to its ModelStore as the factory.
 */
package config2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigModelFactory extends Lambda<com.onesignal.core.internal.config.fK>
        implements Function0<com.onesignal.core.internal.config.fK> {
    public static final ConfigModelFactory INSTANCE = new ConfigModelFactory();

    @Override
    public final com.onesignal.core.internal.config.fK invoke() {
        return new com.onesignal.core.internal.config.fK();
    }

    public ConfigModelFactory() {
        // Arity 0 matches the Function0 interface.
        super(0);
    }
}
