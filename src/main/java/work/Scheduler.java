package work;

import androidx.work.impl.model.WorkSpec;

/**
 * A backend that runs work items. Schedulers2 uses isEnabled to decide which batch each scheduler
 * receives.
 */
public interface Scheduler {

    /**
     * Schedules work for execution.
     *
     * @param workSpecs The list of {@link WorkSpec} to schedule.
     */
    void schedule(WorkSpec... workSpecs);

    /**
     * Cancels scheduled work.
     *
     * @param workSpecId The id of the work to cancel.
     */
    void cancel(String workSpecId);

    /**
     * @return Whether this {@link Scheduler} is currently enabled.
     */
    boolean isEnabled();
}
