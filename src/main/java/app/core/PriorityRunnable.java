/*
 * Runnable ordered highest priority first: with this at 5 and another at 2, compareTo returns -1,
 * placing this earlier.
 */
package app.core;

import androidx.annotation.NonNull;

public abstract class PriorityRunnable implements Comparable, Runnable
{
    public abstract Integer getPriority();

    @Override
    public final int compareTo(@NonNull final Object o) {
        if (o instanceof PriorityRunnable) {
            final Integer priority = this.getPriority();
            return ((PriorityRunnable)o).getPriority().compareTo(priority);
        }
        return -1;
    }
}
