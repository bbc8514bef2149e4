/* Stand-in for WorkManager's DelayMetCommandHandler under the obfuscated name the app's files use
 * (work-runtime has no class Ax). Own code: only the members those files name. */
package androidx.work.impl.background.systemalarm;

import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.WorkTimer;

import timer.CommandTimer;

public class Ax implements WorkTimer.TimeLimitExceededListener {
    /** 0 initial, 1 start requested. */
    public int class_;
    public WorkGenerationalId goto_;
    /** The start token handed to the processor. */
    public Object while_;
    public Dispatcher this_;
    public Object[] lastCall;

    /** Cleans up after work that did not start. */
    public void new_() {
        lastCall = new Object[]{"new_"};
    }

    public static void for_(Ax handler) {
        handler.lastCall = new Object[]{"for_"};
    }

    @Override
    public void onTimeLimitExceeded(WorkGenerationalId id) {
        lastCall = new Object[]{"onTimeLimitExceeded", id};
    }

    /** The system-alarm dispatcher: its processor and work timer. */
    public static class Dispatcher {
        public Processor this_;
        public CommandTimer goto_;
    }

    public interface Processor {
        /** Starts the work; false when it was not started. */
        boolean else_(Object token, Object runtimeExtras);
    }
}
