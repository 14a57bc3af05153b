/*
 * Runnable that, when run, passes the flag last given to setSuccess to onForceContentUpdate, or
 * false if it was never set.
 */
package com.fenvalor.AppInbox;

public abstract class InboxSyncedCallback implements Runnable {

    private boolean success;

    @Override
    public void run() {
        onForceContentUpdate(success);
    }

    public abstract void onForceContentUpdate(boolean flag);

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
