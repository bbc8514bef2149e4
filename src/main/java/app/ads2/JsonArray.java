package app.ads2;

import org.json.JSONArray;

/**
 * JSONArray wrapper that synchronizes access on the wrapped array.
 */
public final class JsonArray {
    /**
     * Every access here locks this array, so other code holding it should lock it too.
     */
    public final JSONArray array;

    public JsonArray() {
        array = new JSONArray();
    }

    /**
     * The given array itself is wrapped, not a copy, so changes show through both.
     */
    public JsonArray(JSONArray array) {
        this.array = array;
    }

    public final void add(String value) {
        synchronized (array) {
            array.put(value);
        }
    }

    // Entries that are not objects read as empty objects.
    public final JsonWrapper[] toArray() {
        synchronized (array) {
            JsonWrapper[] objects = new JsonWrapper[array.length()];
            for (int i = 0; i < objects.length; i++) {
                org.json.JSONObject object = array.optJSONObject(i);
                objects[i] = object != null ? new JsonWrapper(object) : new JsonWrapper();
            }
            return objects;
        }
    }
}
