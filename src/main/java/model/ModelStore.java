package model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONException;

import prefs.PreferencesStore;

/**
 * A store of models kept in preferences under its name. The stored models are read when the store
 * is built; each change writes the whole list back.
 */
public class ModelStore<T extends Model> {
    private final Function0<T> create;
    private final String name;
    private final PreferencesStore prefs;
    private final List<T> models = new ArrayList<>();

    public ModelStore(Function0<T> create, String name, PreferencesStore prefs) throws JSONException {
        this.create = create;
        this.name = name;
        this.prefs = prefs;
        // With nothing saved yet, the default "[]" gives an empty store.
        JSONArray stored = new JSONArray(prefs.getString("MODEL_STORE_" + name, "[]"));
        for (int i = 0; i < stored.length(); i++) {
            // Each stored object gets a fresh model from the factory, filled from its JSON.
            T model = create.invoke();
            model.initializeFromJson(stored.getJSONObject(i));
            models.add(model);
        }
    }

    /** A new, empty model from the store's factory. */
    public T create() {
        return create.invoke();
    }

    /** The model with this id, or null. */
    public T get(String id) {
        synchronized (models) {
            for (T model : models) {
                // A null id matches a model without an id. When ids repeat, the first in list
                // order wins.
                if (id == null ? model.getId() == null : id.equals(model.getId())) {
                    return model;
                }
            }
        }
        return null;
    }

    public List<T> list() {
        synchronized (models) {
            // A copy, so callers can iterate it while the store changes.
            return new ArrayList<>(models);
        }
    }

    /** Replaces every stored model with the given ones; the tag says why. */
    public void replaceAll(List<T> models, String tag) {
        // Clearing, filling and writing happen under the lock that get and list take, so neither
        // sees a half-done replacement.
        synchronized (this.models) {
            this.models.clear();
            // The caller's list is copied in, so later changes to it do not reach the store.
            this.models.addAll(models);
            persist();
        }
    }

    /**
     * Writes the whole list under the key the constructor reads. A toJSON failure throws before
     * anything is saved.
     */
    private void persist() {
        JSONArray array = new JSONArray();
        try {
            for (T model : models) {
                array.put(model.toJSON());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(name, e);
        }
        prefs.saveString("MODEL_STORE_" + name, array.toString());
    }
}
