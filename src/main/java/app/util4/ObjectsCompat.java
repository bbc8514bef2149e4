/*
 * Thin wrappers over java.util.Objects: equal is null-safe, and hash folds its arguments into one
 * code.
 */
package app.util4;

import androidx.annotation.RequiresApi;

import java.util.Objects;

@RequiresApi(19)
public final class ObjectsCompat {

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return Objects.hash(values);
    }

}
