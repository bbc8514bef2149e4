/*
 * Object-pool contract: acquire gives a pooled instance or null, and release reports whether the
 * instance was kept.
 */
package app.util4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Pool<T> {

    @Nullable T acquire();

    boolean release(@NonNull T instance);

}
