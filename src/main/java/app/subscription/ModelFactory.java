package app.subscription;

import functions.Producer;

import runtime.FunctionBase;

/**
 * Each invoke returns a new, empty HostConfig, so no two models share an instance.
 */
public final class ModelFactory extends FunctionBase<HostConfig> implements Producer<HostConfig> {
    public static final ModelFactory INSTANCE = new ModelFactory();

    public ModelFactory() {
        super(0);
    }

    @Override
    public final HostConfig invoke() {
        return new HostConfig();
    }
}
