package config2;

import modelstore.NetworkManager;

import org.json.JSONException;

import preferences.PreferencesService;

/**
 * Store for the config model, persisted through the given preferences under the name "config".
 */
public final class ConfigModelStore extends com.onesignal.common.modeling.Ax<com.onesignal.core.internal.config.fK> {
    public ConfigModelStore(PreferencesService prefs) throws JSONException {
        // The factory supplies a fresh model whenever the store needs a new instance.
        super(new NetworkManager<>(ConfigModelFactory.INSTANCE, "config", prefs));
    }
}
