/*
 * Contract for a startup component: it builds a value and names the initializers it depends on.
 */
package app.startup2;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

public interface Initializer<T> {

    @NonNull T create(@NonNull Context context);

    @NonNull List<Class<? extends Initializer<?>>> dependencies();

}
