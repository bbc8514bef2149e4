package app.subscription;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Each invoke returns a new, empty SubscriptionModel, so no two models share an instance.
 */
public final class ModelFactory extends Lambda<SubscriptionModel> implements Function0<SubscriptionModel> {
    public static final ModelFactory INSTANCE = new ModelFactory();

    public ModelFactory() {
        super(0);
    }

    @Override
    public final SubscriptionModel invoke() {
        return new SubscriptionModel();
    }
}
