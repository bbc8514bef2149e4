/*
 * Runs each task on the main thread through the dispatcher's Handler; execute returns at once, and
 * tasks run in the order they were posted.
 */
package threading;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class MainExecutor implements Executor {
    public final MainDispatcher dispatcher;

    public MainExecutor(MainDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute(@NonNull Runnable r) {
        this.dispatcher.mainHandler.post(r);
    }
}
