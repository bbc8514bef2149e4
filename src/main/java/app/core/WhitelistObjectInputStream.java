/*
 * Object stream that refuses to deserialize classes outside a given list by checking each class as
 * it is resolved.
 */
package app.core;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.List;

public final class WhitelistObjectInputStream extends ObjectInputStream {
    public final List<Class<?>> allowedClasses;

    public WhitelistObjectInputStream(final FileInputStream fileInputStream,
                                      final List allowedClasses) throws IOException {
        super(fileInputStream);
        this.allowedClasses = allowedClasses;
    }

    @Override
    public final Class<?> resolveClass(final ObjectStreamClass objectStreamClass)
        throws ClassNotFoundException, IOException {
        final boolean rejected;
        // The class is loaded first, then checked. Number subclasses, String, Boolean and any
        // array type pass, and other classes pass only if listed. With a null list every class
        // passes. A rejected class throws an IOException naming it.
        final Class<?> resolved = super.resolveClass(objectStreamClass);
        if (this.allowedClasses != null) {
            rejected = (!Number.class.isAssignableFrom(resolved) && !String.class.equals(resolved) && !Boolean.class
                    .equals(resolved)) && !resolved.isArray() && !this.allowedClasses.contains(resolved);
        } else {
            rejected = false;
        }
        if (rejected) {
            throw new IOException("Deserialization is not allowed for "  + objectStreamClass.getName());
        } else {
            return resolved;
        }
    }
}
