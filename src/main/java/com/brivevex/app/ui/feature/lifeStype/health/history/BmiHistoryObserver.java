/*
 * Forwards LiveData changes to static helpers on BmiHistoryActivity. Id 0 treats the value as an
 * actionHistoryBmi event and calls onBmiAction. Any other id treats it as a List and calls
 * setHistoryList. A value of the wrong type throws ClassCastException.
 */
package com.brivevex.app.ui.feature.lifeStype.health.history;

import androidx.lifecycle.Observer;

import java.util.List;

public final class BmiHistoryObserver implements Observer {
    public final int actionId;
    public final BmiHistoryActivity activity;

    public BmiHistoryObserver(BmiHistoryActivity bmiHistoryActivity, int i) {
        this.actionId = i;
        this.activity = bmiHistoryActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.actionId) {
            case 0:
                BmiHistoryActivity.onBmiAction(this.activity, (actionHistoryBmi) obj);
                return;
            default:
                BmiHistoryActivity.setHistoryList(this.activity, (List) obj);
                return;
        }
    }
}
