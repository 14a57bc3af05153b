/*
 * Acts as the RxJava callbacks for CalculateBmiViewModel, with the kind number picking the role.
 * Kinds 0 and 3 raise the loading flag. Kinds 1 and 4 read a response model and turn it into an
 * error message, an action or target data. Kind 2 and any other kind pass the value to
 * handleError2 as a Throwable. Each kind casts the incoming value to a different type, so a
 * consumer must be built with the kind that matches the callback it is attached to.
 */
package com.brivevex.app.ui.feature.lifeStype.health.bmi;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.TargetModel;

import io.reactivex.functions.Consumer;

public final class CalculateBmiConsumer implements Consumer {
    // Selects which step of the view model's requests this consumer handles.
    public final int kind;
    public final CalculateBmiViewModel viewModel;

    public CalculateBmiConsumer(CalculateBmiViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.loading.setValue(Boolean.TRUE);
                return;
            case 1:
                {
                    BaseObjectLifeStyleModel model = (BaseObjectLifeStyleModel) obj;
                    // A null response posts the connection error string. Success needs both the
                    // success flag and non-null data, and any other response puts the server
                    // message into a fail action.
                    if (model == null) {
                        this.viewModel.messageEvent.setValue(R.string.error_connect_server);
                    } else if (model.isSuccess() && model.getData() != null) {
                        this.viewModel.actionEvents.setValue(new BmiAction.actionSaveBmiHistoryComplete());
                    } else {
                        this.viewModel.actionEvents.setValue(new BmiAction.actionSaveBmiHistoryFail(model.getMessage()));
                    }
                    return;
                }
            case 2:
                this.viewModel.handleError2((Throwable) obj);
                return;
            case 3:
                this.viewModel.loading.setValue(Boolean.TRUE);
                return;
            case 4:
                {
                    BaseObjectLifeStyleModel model = (BaseObjectLifeStyleModel) obj;
                    if (model == null) {
                        this.viewModel.messageEvent.setValue(R.string.error_connect_server);
                    } else if (model.isSuccess() && model.getData() != null) {
                        this.viewModel.targetLiveData.setValue((TargetModel) model.getData());
                    } else {
                        // A failed target response posts the same actionSaveBmiHistoryFail action
                        // as the save step, carrying the server message.
                        BmiAction.actionSaveBmiHistoryFail fail = new BmiAction.actionSaveBmiHistoryFail(model.getMessage());
                        this.viewModel.actionEvents.setValue(fail);
                    }
                    return;
                }
            // Kind 5 and any other unlisted kind cast the value to Throwable.
            default:
                this.viewModel.handleError2((Throwable) obj);
                return;
        }
    }
}
