package scheduling;

import persistence.SqlEventStore;

/**
 * At start-up, schedules uploads for every context that has events in the store.
 */
public final class WorkInitializer {
    public final SqlEventStore store;
    public final WorkScheduler scheduler;

    /**
     * Only keeps both; constructing this schedules nothing.
     */
    public WorkInitializer(SqlEventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
