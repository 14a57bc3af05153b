/*
 * Hands work that is eligible for scheduling to a list of schedulers, after marking that work as
 * scheduled in the database.
 */
package work;

import androidx.work.impl.WorkDatabase;

import ce.WorkItemDao;

import java.util.ArrayList;
import java.util.List;

import n5.WorkConfiguration;
import n5.WorkLogger;

import v5.WorkItem;

public abstract class Schedulers2 {

    public static final String TAG = WorkLogger.tagWithPrefix("Schedulers");

    /**
     * Returns at once when there are no schedulers, so the database is left untouched.
     */
    public static void scheduleEligibleWork(WorkConfiguration configuration, WorkDatabase database, List<Scheduler> schedulers) {
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }

        ArrayList<WorkItem> eligibleWorkSpecs;
        ArrayList<WorkItem> allEligibleWorkSpecs;

        WorkItemDao workSpecDao = database.workSpecDao();

        // Both reads and the scheduled marks happen in one transaction, so the rows marked are
        // exactly the ones read.
        database.beginTransaction();
        try {
            eligibleWorkSpecs = workSpecDao.getEligibleForScheduling(configuration.maxSchedulerLimit);
            allEligibleWorkSpecs = workSpecDao.getAllEligibleForScheduling();

            if (eligibleWorkSpecs.size() > 0) {
                long now = System.currentTimeMillis();

                // Mark all the WorkSpecs as scheduled.
                for (WorkItem workSpec : eligibleWorkSpecs) {
                    workSpecDao.markScheduled(now, workSpec.id);
                }
            }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        // Enabled schedulers receive only the limited batch that was just marked, capped by
        // maxSchedulerLimit.
        if (eligibleWorkSpecs.size() > 0) {
            WorkItem[] eligibleArray = eligibleWorkSpecs.toArray(new WorkItem[eligibleWorkSpecs.size()]);
            for (Scheduler scheduler : schedulers) {
                if (scheduler.isEnabled()) {
                    scheduler.schedule(eligibleArray);
                }
            }
        }

        // Schedulers that report not enabled receive the full uncapped eligible list instead,
        // which has no marks applied by this method.
        if (allEligibleWorkSpecs.size() > 0) {
            WorkItem[] allEligibleArray = allEligibleWorkSpecs.toArray(new WorkItem[allEligibleWorkSpecs.size()]);
            for (Scheduler scheduler : schedulers) {
                if (!scheduler.isEnabled()) {
                    scheduler.schedule(allEligibleArray);
                }
            }
        }
    }
}
