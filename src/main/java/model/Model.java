package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model whose properties live in one JSON object, so a model store can save it to preferences
 * and read it back. Every model has an id.
 */
public class Model {
    /**
     * All properties live here, so toJSON sees whatever put has stored.
     */
    protected final JSONObject data = new JSONObject();

    public String getId() {
        return data.optString("id", null);
    }

    public void setId(String id) {
        put("id", id);
    }

    protected final void put(String name, Object value) {
        try {
            // A null is stored as JSONObject.NULL because a plain null put would remove the key.
            data.put(name, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    protected final String getString(String name) {
        // Without the isNull check, optString would turn a stored NULL into the text "null".
        return data.isNull(name) ? null : data.optString(name);
    }

    /** The properties as stored. */
    public JSONObject toJSON() throws JSONException {
        // Returns a copy made through text, so changing it leaves this model alone.
        return new JSONObject(data.toString());
    }

    /** Takes every property of a stored JSON object. */
    public void initializeFromJson(JSONObject json) throws JSONException {
        // Keys are merged in. Keys already set but absent from json keep their values.
        java.util.Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            data.put(key, json.get(key));
        }
    }
}
