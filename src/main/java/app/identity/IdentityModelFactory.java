/*
 * Supplies new IdentityModel instances through a shared zero-argument Kotlin function object, each
 * invoke call building a fresh model.
 */
package app.identity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class IdentityModelFactory extends Lambda<IdentityModel> implements Function0<IdentityModel> {

    public static final IdentityModelFactory INSTANCE = new IdentityModelFactory();

    @Override
    public final IdentityModel invoke() {
        return new IdentityModel();
    }

    public IdentityModelFactory() {
        // Zero is the function's arity, matching Function0.
        super(0);
    }

}
