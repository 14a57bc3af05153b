/*
 * Callback for finished work, carrying its id and a reschedule flag.
 */
package work;

public interface ExecutionListener {
    void onExecuted(String workSpecId, boolean needsReschedule);
}
