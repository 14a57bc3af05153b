/*
 * Forwards a LiveData value to its activity: case 0 shows it as a message, while any other case
 * casts it to Boolean and toggles the loading dialog.
 */
package com.brivevex.app.ui.base.mvvm;

import androidx.lifecycle.Observer;

public final class StateObserver implements Observer {
    public final int caseId;
    public final BaseMVVMActivity activity;

    public StateObserver(BaseMVVMActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.caseId) {
            case 0:
                activity.showStateMessage(value);
                break;
            default:
                activity.showLoadingDialog((Boolean) value);
                break;
        }
    }
}
