/*
 * Each put catches JSONException and drops the entry. The boolean, object and array puts lock the
 * wrapped JSONObject themselves, while the int and string puts go through JsonWrapper's own
 * methods. Reads and merges also lock each source while they walk it.
 */
package app.ads2;

import org.json.JSONException;

/**
 * JSON put helpers that never throw, and conversions between JSON and plain values.
 */
public final class JsonUtils {
    public static void putInt(int value, JsonWrapper json, String key) {
        try {
            json.putInt(value, key);
        } catch (JSONException e) {
            // a null key is not stored
        }
    }

    public static void putString(JsonWrapper json, String key, String value) {
        try {
            json.putString(key, value);
        } catch (JSONException e) {
        }
    }

    public static void putBoolean(JsonWrapper json, String key, boolean value) {
        try {
            // This is the same lock merge takes on each part, so a put here does not run while
            // merge is walking the same object's keys.
            synchronized (json.json) {
                json.json.put(key, value);
            }
        } catch (JSONException e) {
        }
    }

    public static void putJson(JsonWrapper json, String key, JsonWrapper value) {
        try {
            synchronized (json.json) {
                json.json.put(key, value.json);
            }
        } catch (JSONException e) {
        }
    }

    public static void putArray(JsonWrapper json, String key, JsonArray value) {
        try {
            synchronized (json.json) {
                json.json.put(key, value.array);
            }
        } catch (JSONException e) {
        }
    }

    public static String[] toStringArray(JsonArray array) {
        synchronized (array.array) {
            String[] strings = new String[array.array.length()];
            for (int i = 0; i < strings.length; i++) {
                // optString gives non-string entries in their text form, so a number 5 comes back
                // as "5".
                strings[i] = array.array.optString(i);
            }
            return strings;
        }
    }

    // Text that is not a JSON object gives an empty object; errorPrefix, when given, logs why.
    public static JsonWrapper parse(String text, String errorPrefix) {
        try {
            return new JsonWrapper(text);
        } catch (JSONException e) {
            if (errorPrefix != null) {
                LogUtils.log(errorPrefix + ": " + e.toString(), 0, 0, true);
            }
            return new JsonWrapper();
        }
    }

    // Keys of later objects replace those of earlier ones.
    public static JsonWrapper merge(JsonWrapper... parts) {
        JsonWrapper merged = new JsonWrapper();
        for (JsonWrapper part : parts) {
            // Null parts are skipped, so calling merge with no parts, or only null ones, returns
            // an empty object.
            if (part == null) {
                continue;
            }
            // Each part is locked only while its own keys are copied; the merged object is new and
            // not shared, so it takes no lock.
            synchronized (part.json) {
                for (java.util.Iterator<String> it = part.json.keys(); it.hasNext(); ) {
                    String key = it.next();
                    try {
                        // For example, merging {a:1,b:2} with {b:3} yields {a:1,b:3}.
                        merged.json.put(key, part.json.get(key));
                    } catch (JSONException e) {
                    }
                }
            }
        }
        return merged;
    }
}
