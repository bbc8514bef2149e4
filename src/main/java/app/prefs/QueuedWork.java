/*
 * Runs preference write tasks in batches on one lazily started foreground-priority HandlerThread.
 * Producers add a task to pendingTasks and post message 1 while holding handlerLock; the handler
 * takes a copy of the list, clears it and removes further message 1s under that same lock, then
 * runs the copy in insertion order under runLock.
 */
package app.prefs;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.LinkedList;

public final class QueuedWork {
	public static final Object handlerLock = new Object();
	public static final LinkedList<Runnable> pendingTasks = new LinkedList<>();
	public static final Object runLock = new Object();
	public static WorkHandler handler;

	public static Handler getHandler() {
		synchronized (handlerLock) {
			if (handler == null) {
				HandlerThread workThread = new HandlerThread("queued-work-looper", Process.THREAD_PRIORITY_FOREGROUND);
				workThread.start();
				handler = new WorkHandler(workThread.getLooper());
			}
			return handler;
		}
	}

	public static final class WorkHandler extends Handler {
		public WorkHandler(Looper looper) {
			super(looper);
		}
		@Override
		public final void handleMessage(Message msg) {
			if (msg.what == 1) {
				synchronized (runLock) {
					LinkedList<Runnable> local;
					synchronized (handlerLock) {
						local = (LinkedList<Runnable>) pendingTasks.clone();
						pendingTasks.clear();
						// Later tasks post their own message.
						getHandler().removeMessages(1);
					}
					if (local.size() > 0) {
						for (Runnable task : local) {
							task.run();
						}
					}
				}
			}
		}
	}
}
