/*
 * Schedules work for a send context, given an attempt number and a force flag.
 */
package scheduling;

import transport.SendContext;

public interface WorkScheduler {

    void schedule(SendContext context, int attempt, boolean force);
}
