package scheduling;

import events.DeliveryContext;

/**
 * Schedules the upload of a context's events.
 */
public interface WorkScheduler {
    /**
     * attemptNumber tells the scheduler which try this is for the context.
     */
    void schedule(DeliveryContext context, int attemptNumber);
}
