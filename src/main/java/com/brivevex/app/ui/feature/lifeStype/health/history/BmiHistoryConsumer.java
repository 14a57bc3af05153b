/*
 * Turns the results of BMI history requests into updates on BmiHistoryViewmodel's LiveData. One
 * Consumer class serves several RxJava callbacks, and the actionId given at construction picks the
 * branch. Case 0 handles the first page of results and case 4 handles later pages. Cases 1 and 3
 * raise the loading and loadingMore flags that BmiHistoryFinishAction clears again. Case 2 and
 * every other id pass a Throwable to handleError2.
 */
package com.brivevex.app.ui.feature.lifeStype.health.history;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class BmiHistoryConsumer implements Consumer {
    /**
     * Fixed for the life of the instance, so each subscription point needs its own instance built
     * with the id of the branch it wants.
     */
    public final int actionId;
    public final BmiHistoryViewmodel viewmodel;

    public BmiHistoryConsumer(BmiHistoryViewmodel bmiHistoryViewmodel, int i) {
        this.actionId = i;
        this.viewmodel = bmiHistoryViewmodel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // obj is cast by branch: cases 0 and 4 expect a BaseArrayLifeStyleModel and cases 2 and
        // default expect a Throwable. A mismatched id therefore throws ClassCastException.
        switch (this.actionId) {
            case 0:
                BaseArrayLifeStyleModel baseArrayLifeStyleModel = (BaseArrayLifeStyleModel) obj;
                BmiHistoryViewmodel bmiHistoryViewmodel = this.viewmodel;
                SingleLiveEvent singleLiveEvent = bmiHistoryViewmodel.messageEvent;
                MutableLiveData mutableLiveData = bmiHistoryViewmodel.isLoading;
                // For a null response or a failed response, isLoading is set true and a message is
                // shown. A null response shows a string resource id, and a failed one shows the
                // server's own message text.
                if (baseArrayLifeStyleModel == null) {
                    mutableLiveData.setValue(Boolean.TRUE);
                    singleLiveEvent.setValue(Integer.valueOf(R.string.error_connect_server));
                    return;
                } else if (!baseArrayLifeStyleModel.isSuccess() || baseArrayLifeStyleModel.getData() == null) {
                    mutableLiveData.setValue(Boolean.TRUE);
                    singleLiveEvent.setValue(baseArrayLifeStyleModel.getMessage());
                    return;
                } else {
                    actionHistoryBmi.ActionGetHistoryBmiComplete actionGetHistoryBmiComplete = new actionHistoryBmi.ActionGetHistoryBmiComplete();
                    SingleLiveEvent<actionHistoryBmi> singleLiveEvent2 = bmiHistoryViewmodel.actionEvents;
                    singleLiveEvent2.setValue(actionGetHistoryBmiComplete);
                    MutableLiveData mutableLiveData2 = bmiHistoryViewmodel.refreshEvents;
                    // Data is stored only while refreshEvents is still null or empty. For example,
                    // if refreshEvents already holds 5 items, a new first-page response is dropped
                    // and only the completion event fires.
                    if (mutableLiveData2.getValue() == null || ((List) mutableLiveData2.getValue()).isEmpty()) {
                        bmiHistoryViewmodel.maxPage = baseArrayLifeStyleModel.getData().getLastPage();
                        mutableLiveData2.setValue(baseArrayLifeStyleModel.getData().getDataArray());
                        bmiHistoryViewmodel.historyList.setValue(baseArrayLifeStyleModel.getData().getDataArray());
                    }
                    // isLoading ends up true exactly when refreshEvents is still null or empty
                    // after this response, so a successful response with an empty data array also
                    // leaves it true.
                    mutableLiveData.setValue(Boolean.valueOf(mutableLiveData2.getValue() == null || ((List) mutableLiveData2.getValue()).isEmpty()));
                    return;
                }
            case 1:
                this.viewmodel.loading.setValue(Boolean.TRUE);
                return;
            case 2:
                this.viewmodel.handleError2((Throwable) obj);
                this.viewmodel.isLoading.setValue(Boolean.TRUE);
                return;
            case 3:
                this.viewmodel.loadingMore = true;
                return;
            case 4:
                BaseArrayLifeStyleModel baseArrayLifeStyleModel2 = (BaseArrayLifeStyleModel) obj;
                BmiHistoryViewmodel bmiHistoryViewmodel2 = this.viewmodel;
                SingleLiveEvent singleLiveEvent3 = bmiHistoryViewmodel2.messageEvent;
                if (baseArrayLifeStyleModel2 == null) {
                    singleLiveEvent3.setValue(Integer.valueOf(R.string.error_connect_server));
                    return;
                } else if (!baseArrayLifeStyleModel2.isSuccess() || baseArrayLifeStyleModel2.getData() == null) {
                    singleLiveEvent3.setValue(baseArrayLifeStyleModel2.getMessage());
                    return;
                } else {
                    // Replaces historyList with this page alone rather than appending to it.
                    // Unlike case 0, refreshEvents and isLoading are left untouched.
                    bmiHistoryViewmodel2.historyList.setValue(baseArrayLifeStyleModel2.getData().getDataArray());
                    bmiHistoryViewmodel2.maxPage = baseArrayLifeStyleModel2.getData().getLastPage();
                    Log.d("devtag", "totalpage = " + bmiHistoryViewmodel2.maxPage);
                    return;
                }
            default:
                this.viewmodel.handleError2((Throwable) obj);
                return;
        }
    }
}
