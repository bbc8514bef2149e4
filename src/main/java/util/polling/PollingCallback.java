package util.polling;

import android.os.Handler;
import android.os.Message;

/**
 * Stops the poller's thread once the count limit is reached or polling has finished;
 * otherwise schedules the next poll and advances the count.
 */
public final class PollingCallback implements Handler.Callback {
    public final Poller poller;

    public PollingCallback(Poller poller) {
        this.poller = poller;
    }

    @Override 
    public final boolean handleMessage(Message message) {
        Poller poller = this.poller;
        // The limit check runs before the finished check, so reaching the limit stops polling with
        // false even if polling is also finished.
        if (Poller.getCount(poller) >= Poller.getMaxCount(poller)) {
            Poller.setRunning(this.poller, false);
            Poller.setCount(this.poller, 0);
            Poller.getThread(this.poller).quit();
            return false;
        }
        // Stopping clears running and the count so a later start begins from zero.
        if (Poller.isFinished(this.poller)) {
            Poller.setRunning(this.poller, false);
            Poller.setCount(this.poller, 0);
            Poller.getThread(this.poller).quit();
            return true;
        }
        // Message 1 is posted after the interval delay, then the count advances.
        Poller.getHandler(this.poller).sendEmptyMessageDelayed(1, Poller.getInterval(this.poller));
        Poller.incrementCount(this.poller);
        return false;
    }
}
