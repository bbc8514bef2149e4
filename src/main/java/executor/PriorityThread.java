/*
 * Thread that sets its own priority to 9 through android.os.Process as run begins on it, then runs
 * its Runnable normally.
 */
package executor;

public final class PriorityThread
extends Thread {
    public PriorityThread(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(9);
        super.run();
    }
}
