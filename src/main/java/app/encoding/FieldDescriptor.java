package app.encoding;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

/**
 * FieldDescriptor describe a field in an object. FieldDescriptor is identified by its name and has
 * a collection of properties as a Map, which will have class of the property as key and property
 * annotation/value as value.
 *
 * <p>Note that two FieldDescriptors with the same name but their properties are not equal, they
 * SHOULD NOT be considered as equal.
 */
public final class FieldDescriptor {
    /**
     * Identity for encoding is the name together with the whole property map. Both fields are
     * stored exactly as passed; the map is not copied, so later changes to it change equals and
     * hashCode.
     */
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    @NonNull
    public String toString() {
        return "FieldDescriptor{"
                + "name="
                + name
                + ", properties="
                + properties.values()
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) o;
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        // Agrees with equals by combining the same two fields. For of("a"), 97 * 31 + 0 gives
        // 3007, because an empty map hashes to 0.
        return name.hashCode() * 31 + properties.hashCode();
    }
}
