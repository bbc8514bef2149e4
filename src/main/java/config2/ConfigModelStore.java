/*
 * Builds an Ax store over a ModelStore named "config" in the given preferences, with entries
 * created by ConfigModelFactory.INSTANCE.
 */
package config2;

import model.ModelStore;

import org.json.JSONException;

import prefs.PreferencesStore;

public final class ConfigModelStore extends com.onesignal.common.modeling.Ax<com.onesignal.core.internal.config.fK> {
    public ConfigModelStore(PreferencesStore prefs) throws JSONException {
        super(new ModelStore<>(ConfigModelFactory.INSTANCE, "config", prefs));
    }
}
