package app.subscription;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Each invoke returns a new, empty HostConfig, so no two models share an instance.
 */
public final class ModelFactory extends Lambda<HostConfig> implements Function0<HostConfig> {
    public static final ModelFactory INSTANCE = new ModelFactory();

    public ModelFactory() {
        super(0);
    }

    @Override
    public final HostConfig invoke() {
        return new HostConfig();
    }
}
