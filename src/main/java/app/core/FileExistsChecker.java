/*
 * Checks whether a file exists on a background thread and reports the answer on the main thread
 * through a ResultCallback. FileExistsTask does the disk check in doInBackground and passes the
 * result to the callback in onPostExecute, and TaskWrapper only holds a task. The shared executor
 * field is filled once, in the static initializer, from ExecutorHolder.
 */
package app.core;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public final class FileExistsChecker {
    public static volatile SafeThreadPoolExecutor executor;

    public interface ResultCallback {
        void onResult(boolean isExistent);
    }

    public static final class FileExistsTask extends AsyncTask<Void, Void, Boolean> {
        public static final int DEFAULT_VALUE;
        public final File file;
        public ResultCallback callback;

        static {
            DEFAULT_VALUE = 0;
        }

        public FileExistsTask(@Nullable final File file, @NonNull final ResultCallback callback) {
            this.file = file;
            this.callback = callback;
        }

        // Called on Worker thread
        @Override
        public final Boolean doInBackground(final Void... params) {
            // A null file yields false rather than an exception.
            return file != null && file.exists();
        }

        // Called on Main thread
        @Override
        public final void onPostExecute(final Boolean result) {
            super.onPostExecute(result);

            // The callback is read under the task's lock; if it is null, no result is reported.
            synchronized (this) {
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        }
    }

    public static final class TaskWrapper {
        public final FileExistsTask task;

        public TaskWrapper(@NonNull final FileExistsTask task) {
            this.task = task;
        }
    }

    static {
        new ExecutorHolder();
        executor = ExecutorHolder.executor;
    }
}
