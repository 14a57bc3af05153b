/*
 * Handles the server reply to today's step upload. A null reply shows a connection error, a failed
 * or empty reply shows the server's message, and a completed day sends a CompleteChallengeAction
 * through chartEvent.
 */
package com.brivevex.app.ui.feature.lifeStype.calories;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.ResponseUpdateStepDay;

import io.reactivex.functions.Consumer;

public final class UpdateStepConsumer implements Consumer {
    public final CaloriesViewModel viewModel;

    public UpdateStepConsumer(CaloriesViewModel caloriesViewModel) {
        this.viewModel = caloriesViewModel;
    }

    @Override
    public final void accept(Object obj) {
        BaseObjectLifeStyleModel baseObjectLifeStyleModel = (BaseObjectLifeStyleModel) obj;
        if (baseObjectLifeStyleModel == null) {
            // A string resource id is sent here, while the branch below sends message text.
            viewModel.messageEvent.setValue(R.string.error_connect_server);
        } else if (!baseObjectLifeStyleModel.isSuccess() || baseObjectLifeStyleModel.getData() == null) {
            viewModel.messageEvent.setValue(baseObjectLifeStyleModel.getMessage());
        } else if (((ResponseUpdateStepDay) baseObjectLifeStyleModel.getData()).isCompleted()) {
            viewModel.chartEvent.setValue(new CaloriesActionState.CompleteChallengeAction());
        }
    }
}
