/*
 * Rx Action that, when run, posts SEND_SUCCESS to the view model's chat state.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail;

import io.reactivex.functions.Action;

public final class SendCompleteAction implements Action {
    public final DetailVOCViewModel viewModel;

    public SendCompleteAction(DetailVOCViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.stateEvent.setValue(VOCChatState.SEND_SUCCESS);
    }
}
