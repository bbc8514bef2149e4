package http;

import java.util.ArrayList;
import java.util.List;

/**
 * Response headers as alternating names and values, in the order the server sent them.
 */
public final class Headers {
    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /**
     * The last value sent under the name (names compare case-insensitively), or null.
     */
    public String get(String name) {
        List<String> values = values(name);
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    public List<String> values(String name) {
        List<String> result = new ArrayList<>();
        // The i + 1 bound skips a trailing name that has no value. E.g. ["A","1","a","2"] gives
        // values("A") = [1, 2] and get("A") = 2.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                result.add(namesAndValues[i + 1]);
            }
        }
        return result;
    }
}
