/*
 * Bundles the event store and the work scheduler used for rescheduling; the class holds no logic
 * of its own.
 */
package scheduling;

import persistence.EventStore;

public final class RescheduleJob {

    public final EventStore store;
    public final WorkScheduler scheduler;

    public RescheduleJob(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
