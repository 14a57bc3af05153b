package com.brivevex.app.ui.base.mvvm;

import androidx.lifecycle.Observer;

/**
 * One observer class shared by several call sites; caseId decides how target, argument and value
 * are cast, so they must match that case.
 */
public final class MultiCaseObserver implements Observer {
    public final int caseId;
    public final Object target;
    public final Object argument;

    public MultiCaseObserver(int caseId, Object target, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.caseId) {
            case 0: {
                SingleLiveEvent liveEvent = (SingleLiveEvent) target;
                Observer observer = (Observer) argument;
                // Delivers only if a value is pending, clearing the flag atomically so each event
                // is handled once.
                if (liveEvent.pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
                break;
            }
            // Case 1 (the member info step's register list) and the DirectoryFragment voucher
            // case have no caller left: both screens observe their lists themselves.
            default:
                break;
        }
    }
}
