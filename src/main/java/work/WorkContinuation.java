/*
 * Holds a list of work entries together with their id strings, and answers whether a chain of
 * continuations contains a cycle. hasCycle adds this continuation's ids to a running set, checks
 * them against the prerequisite set from newIdSet, and then takes them out of the set again.
 */
package work;

import android.support.v4.media.session.h_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import n5.WorkEntry;
import n5.WorkLogger;

public final class WorkContinuation extends h_2 {

    public static final String TAG = WorkLogger.tagWithPrefix("WorkContinuationImpl");

    public final OnTokensErrorCallback workManagerImpl;
    public final List work;
    public boolean enqueued;
    public final ArrayList ids;
    public final ArrayList allIds;

    /**
     * Fills ids and allIds with the same id strings, in the order of the work list.
     */
    public WorkContinuation(OnTokensErrorCallback workManagerImpl, List work) {
        this.workManagerImpl = workManagerImpl;
        this.work = work;

        this.ids = new ArrayList<>(work.size());
        this.allIds = new ArrayList<>();
        for (int i = 0; i < work.size(); i++) {
            String id = ((WorkEntry) work.get(i)).id.toString();
            this.ids.add(id);
            this.allIds.add(id);
        }
    }

    /**
     * Returns a new, empty HashSet each time it is called.
     */
    public static HashSet newIdSet(WorkContinuation continuation) {
        HashSet<String> prerequisites = new HashSet<>();
        return prerequisites;
    }

    /**
     * Checks whether any of the given ids is also a prerequisite id of the continuation.
     *
     * @return {@code true} if there is a cycle, {@code false} if otherwise.
     */
    public static boolean hasCycle(WorkContinuation continuation, HashSet previousIds) {
        // Mutates the caller's set: the ids are added here and removed again only on the path that
        // returns false. A true return leaves them in the set.
        previousIds.addAll(continuation.ids);
        HashSet<String> prerequisiteIdSet = newIdSet(continuation);
        Iterator<String> iterator = previousIds.iterator();
        while (iterator.hasNext()) {
            if (prerequisiteIdSet.contains(iterator.next())) {
                return true;
            }
        }
        previousIds.removeAll(continuation.ids);
        return false;
    }
}
