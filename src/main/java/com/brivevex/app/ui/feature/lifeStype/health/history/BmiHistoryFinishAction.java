/*
 * Clears the loading flags when an RxJava stream finishes. Id 0 resets the loading LiveData to
 * false, and any other id clears the plain loadingMore field. This undoes what BmiHistoryConsumer
 * cases 1 and 3 set when work began.
 */
package com.brivevex.app.ui.feature.lifeStype.health.history;

import io.reactivex.functions.Action;

public final class BmiHistoryFinishAction implements Action {
    public final int actionId;
    public final BmiHistoryViewmodel viewmodel;

    public BmiHistoryFinishAction(BmiHistoryViewmodel bmiHistoryViewmodel, int i) {
        this.actionId = i;
        this.viewmodel = bmiHistoryViewmodel;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.actionId) {
            case 0:
                BmiHistoryViewmodel bmiHistoryViewmodel = this.viewmodel;
                bmiHistoryViewmodel.loading.setValue(Boolean.FALSE);
                return;
            default:
                this.viewmodel.loadingMore = false;
                return;
        }
    }
}
