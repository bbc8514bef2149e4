/*
 * Pairs a JSON object with a string-keyed map of values that starts empty.
 */
package app.layout;

import java.util.HashMap;

import org.json.JSONObject;

public final class LayoutAttributes {
    public final HashMap<String, Object> values = new HashMap();
    public final JSONObject json;

    public LayoutAttributes(JSONObject json) {
        this.json = json;
    }
}
