/*
 * The constructor starts the thread at once and binds the handler to its looper with
 * PollingCallback, but polling begins only when start sends the first message. The static
 * accessors let the callback read and update the counter, limits, thread and handler. finished is
 * volatile because it may be set from another thread while the looper reads it.
 */
package util.polling;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Polls on its own HandlerThread: message 1 comes back every interval ms (see PollingCallback)
 * until maxCount polls have run or finished is set, then the thread quits.
 */
public class Poller {
    public final HandlerThread thread;
    public final Handler handler;
    public final long interval;
    public final int maxCount;
    public int count;
    public boolean running;
    public volatile boolean finished;

    public Poller(String name, long interval, int maxCount) {
        this.interval = interval;
        this.maxCount = maxCount;
        this.thread = new HandlerThread(name);
        // The thread must be started before getLooper is called, which otherwise returns null, so
        // these two lines must keep this order.
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper(), new PollingCallback(this));
    }

    public void start() {
        running = true;
        // Sending message 1 at once makes the first poll run without waiting an interval.
        handler.sendEmptyMessage(1);
    }

    public static int getCount(Poller poller) {
        return poller.count;
    }

    public static int getMaxCount(Poller poller) {
        return poller.maxCount;
    }

    public static void setRunning(Poller poller, boolean running) {
        poller.running = running;
    }

    public static void setCount(Poller poller, int count) {
        poller.count = count;
    }

    public static HandlerThread getThread(Poller poller) {
        return poller.thread;
    }

    public static boolean isFinished(Poller poller) {
        return poller.finished;
    }

    public static Handler getHandler(Poller poller) {
        return poller.handler;
    }

    public static long getInterval(Poller poller) {
        return poller.interval;
    }

    public static void incrementCount(Poller poller) {
        poller.count++;
    }
}
