package app.identity;

import com.onesignal.common.modeling.Ax;

import model.ModelStore;

import prefs.PreferencesStore;

import org.json.JSONException;

/**
 * Store for the {@link IdentityModel}, kept in the preferences under the "identity" name.
 */
public final class IdentityModelStore extends Ax<IdentityModel> {

    public IdentityModelStore(PreferencesStore prefs) throws JSONException {
        // The store is backed by the "identity" preferences entry and builds empty models through
        // the shared factory.
        super(new ModelStore<IdentityModel>(IdentityModelFactory.INSTANCE, "identity", prefs));
    }
}
