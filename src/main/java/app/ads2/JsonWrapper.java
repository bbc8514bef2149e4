/*
 * Wraps an org.json JSONObject and offers typed getters, setters and removal, most of which lock
 * the wrapped object around each lookup or change. Getters come in variants for missing or
 * mistyped keys: throw JSONException, return null, or fall back to zero, an empty string, false or
 * a caller's default. A nested object is returned in a new JsonWrapper around the same child
 * JSONObject, so puts through it change this object's tree.
 */
package app.ads2;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject wrapper that synchronizes access on the wrapped object.
 */
public final class JsonWrapper {
    
    /**
     * The synchronized methods below lock on this object.
     */
    public final JSONObject json;

    public JsonWrapper() {
        json = new JSONObject();
    }
    /**
     * Keeps the given object without copying it, so the caller and wrapper share one JSONObject.
     */
    public JsonWrapper(@NonNull JSONObject json) throws NullPointerException {
        this.json = json;
    }
    /**
     * Malformed text throws JSONException.
     */
    public JsonWrapper(@NonNull String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public final boolean isEmpty() {
        return json.length() == 0;
    }
    
    public final int getInt(String key) throws JSONException {
        synchronized (json) {
            return json.getInt(key);
        }
    }

    /**
     * Maps getInt's JSONException for a missing or non-numeric value to null, so "abc" yields null
     * while "12" coerces to 12.
     */
    public final Integer getIntOrNull(String key) {
        try {
            synchronized (json) {
                return json.getInt(key);
            }
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * optInt yields 0 for a missing or non-numeric value, so a stored 0 and an absent key look the
     * same.
     */
    public final int getIntOrZero(String key) {
        synchronized (json) {
            return json.optInt(key);
        }
    }

    public final int getIntOrDefault(String key, int defValue) {
        synchronized (json) {
            return json.optInt(key, defValue);
        }
    }
    
    /**
     * Takes the value before the key, the reverse of putString.
     */
    public final void putInt(int value, String key) throws JSONException {
        synchronized (json) {
            json.put(key, value);
        }
    }
    
    public final String getString(String key) throws JSONException {
        synchronized (json) {
            return json.getString(key);
        }
    }

    /**
     * A missing key gives an empty string, and non-string values come back as text, so 5 yields
     * "5".
     */
    public final String getStringOrEmpty(String key) {
        synchronized (json) {
            return json.optString(key);
        }
    }

    public final void putString(String key, String value) throws JSONException {
        synchronized (json) {
            json.put(key, value);
        }
    }
    
    /**
     * A missing or non-object value yields a fresh wrapper not linked to this object, so puts on
     * it are not kept here.
     */
    public final JsonWrapper getObjectOrEmpty(String key) {
        synchronized (json) {
            JSONObject obj = json.optJSONObject(key);
            return obj != null ? new JsonWrapper(obj) : new JsonWrapper();
        }
    }

    public final JsonWrapper getObjectOrNull(String key) {
        synchronized (json) {
            JSONObject obj = json.optJSONObject(key);
            return obj != null ? new JsonWrapper(obj) : null;
        }
    }
    
    public final JsonArray getArray(String key) throws JSONException {
        synchronized (json) {
            return new JsonArray(json.getJSONArray(key));
        }
    }

    public final JsonArray getArrayOrNull(String key) {
        synchronized (json) {
            JSONArray arr = json.optJSONArray(key);
            return arr != null ? new JsonArray(arr) : null;
        }
    }

    /**
     * optBoolean gives false when the key is missing or the value is not boolean-like.
     */
    public final boolean getBoolean(String key) {
        synchronized (json) {
            return json.optBoolean(key);
        }
    }
    
    public final boolean hasKey(String key) {
        synchronized (json) {
            // Walks every key, so a key whose value is JSONObject.NULL still counts as present.
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                if (key.equals(it.next())) {
                    return true;
                }
            }
            return false;
        }
    }
    
    public final void remove(String key) {
        synchronized (json) {
            json.remove(key);
        }
    }
    
    /**
     * Convert JSON to a Map of String -> String
     * Gets all values as strings
     *
     * @return HashMap with String keys and String values
     */
    public final HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        synchronized (json) {
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                // Re-enters the same monitor through getStringOrEmpty, which Java's reentrant
                // locks allow.
                String value = getStringOrEmpty(key);
                map.put(key, value);
            }
        }
        return map;
    }

    public final Object getValue(String key) {
        synchronized (json) {
            // isNull is true both for absent keys and for JSONObject.NULL, so both return null;
            // otherwise the raw stored value is returned.
            return json.isNull(key) ? null : json.opt(key);
        }
    }

    @NonNull
    @Override
    public final String toString() {
        synchronized (json) {
            return json.toString();
        }
    }
}
