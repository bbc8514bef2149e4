/*
 * Sends work two ways: mainExecutor posts tasks to a Handler on the main Looper, and
 * Dispatcher.post hands them to asyncExecutor, which wraps the given ExecutorService.
 */
package threading;

import executor.DelegatingExecutorService;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;

public final class MainDispatcher implements Dispatcher {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MainExecutor mainExecutor = new MainExecutor(this);
    public final DelegatingExecutorService asyncExecutor;

    public MainDispatcher(@NonNull ExecutorService executor) {
        this.asyncExecutor = new DelegatingExecutorService(executor);
    }
}
