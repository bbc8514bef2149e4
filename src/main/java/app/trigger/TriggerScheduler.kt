/*
 * Logs a trigger's id and delay, then runs its task once after that delay on a new Timer thread
 * named for the trigger.
 */
package app.trigger

import com.onesignal.debug.internal.logging.Logging
import java.util.Timer
import java.util.TimerTask

internal object TriggerScheduler {
    fun scheduleTrigger(
        task: TimerTask?,
        triggerId: String,
        delay: Long
    ) {
        Logging.debug("scheduleTrigger: $triggerId delay: $delay")
        Timer("trigger_timer:$triggerId").schedule(task, delay)
    }
}
