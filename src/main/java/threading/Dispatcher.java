package threading;

import androidx.annotation.NonNull;

public interface Dispatcher {
    // Runs the task on the background executor.
    default void post(@NonNull Runnable r) {
        ((MainDispatcher) this).asyncExecutor.execute(r);
    }
}
