/*
 * Runs one action on target, chosen by taskType, and casts target to the type that action needs,
 * so a wrong pairing throws ClassCastException. Case 0 moves the target from state 0 to 1 and, if
 * handler.this_.this_.else_ accepts its while_ value, arms a 600000 ms timeout under the
 * CommandTimer lock, keyed by the work id. If that call refuses, it calls new_ instead. Cases 1 to
 * 3 hand target to static methods, and every other value refreshes a DropdownState's popup flag.
 */
package app.dispatch2;

import timer.CommandTimer;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.impl.adview.b_2;
import com.applovin.impl.sdk.e_2;

import dropdown.DropdownState;

import java.util.Objects;

import androidx.work.impl.model.WorkGenerationalId;

import androidx.work.Logger;

public final class ActionRunnable implements Runnable {
    public final int taskType;

    public final Object target;

    public ActionRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                androidx.work.impl.background.systemalarm.Ax handler = (androidx.work.impl.background.systemalarm.Ax) target;
                // Only a target still in state 0 goes on, and it is set to 1 at once, so running
                // the same target again takes the else branch and only logs.
                if (handler.class_ == 0) {
                    handler.class_ = 1;
                    Logger logger = Logger.get();
                    Objects.toString(handler.goto_);
                    logger.getClass();
                    if (handler.this_.this_.else_(handler.while_, null)) {
                        CommandTimer timer = handler.this_.goto_;
                        WorkGenerationalId workId = handler.goto_;
                        // The stop, both map puts and the post run while holding timer.lock, so
                        // other code that locks it sees the entries for workId either before or
                        // after the whole change.
                        synchronized (timer.lock) {
                            Logger timerLogger = Logger.get();
                            Objects.toString(workId);
                            timerLogger.getClass();
                            // This is called before the new timeout runnable and listener are put
                            // for the same workId.
                            timer.stopTimer(workId);
                            CommandTimer.TimeoutRunnable timeoutRunnable = new CommandTimer.TimeoutRunnable(timer, workId);
                            timer.timeoutRunnables.put(workId, timeoutRunnable);
                            timer.listeners.put(workId, handler);
                            // The 600000 ms delay is ten minutes, after which timeoutRunnable runs
                            // on the scheduler's handler.
                            timer.scheduler.handler.postDelayed(timeoutRunnable, 600000L);
                        }
                    } else {
                        // When else_ returns false, no timer entries are made and new_ is called
                        // on the target.
                        handler.new_();
                    }
                } else {
                    Logger logger = Logger.get();
                    Objects.toString(handler.goto_);
                    logger.getClass();
                }
                return;
            case 1:
                a_2.break_((a_2) target);
                return;
            case 2:
                b_2.this_((b_2) target);
                return;
            case 3:
                e_2.do_((e_2) target);
                return;
            default:
                // Every taskType outside 0 to 3, including negative values, reaches this branch.
                DropdownState dropdownState = (DropdownState) target;
                boolean isPopupShowing = dropdownState.autoCompleteView.isPopupShowing();
                dropdownState.onPopupShowingChanged(isPopupShowing);
                // onPopupShowingChanged runs before popupShowing is updated, so during the call
                // the field still holds the previous value.
                dropdownState.popupShowing = isPopupShowing;
                return;
        }
    }
}
