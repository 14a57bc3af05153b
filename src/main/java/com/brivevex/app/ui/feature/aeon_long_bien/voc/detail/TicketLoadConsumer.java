/*
 * Rx consumer bound to a view model with a mode: mode 0 ignores the payload and posts SENDING, and
 * any other mode treats the payload as a ticket reply. A successful ticket reply is stored on the
 * view model, its status chooses the chat state, and message loading then starts from the view
 * model's currentPage. A null reply or a failed reply shows an error and loads nothing.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail;

import com.brivevex.app.R;
import com.brivevex.app.network.longbien.base.BaseObjectLBModel;
import com.brivevex.app.network.longbien.models.VocTicket;

import io.reactivex.functions.Consumer;

public final class TicketLoadConsumer implements Consumer {
    public final int mode;
    public final DetailVOCViewModel viewModel;

    public TicketLoadConsumer(DetailVOCViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                viewModel.stateEvent.setValue(VOCChatState.SENDING);
                break;
            default:
                BaseObjectLBModel baseObjectLBModel = (BaseObjectLBModel) obj;
                if (baseObjectLBModel == null) {
                    viewModel.messageEvent.setValue(R.string.error_connect_server);
                } else if (baseObjectLBModel.isSuccess() && baseObjectLBModel.getData() != null) {
                    viewModel.ticket = (VocTicket) baseObjectLBModel.getData();
                    // Status 1 enables input and status 2 ends the chat; any other status posts no
                    // state, but messages still load.
                    if (viewModel.ticket.getStatus() == 1) {
                        viewModel.stateEvent.setValue(VOCChatState.SEND_AVAILABLE);
                    }
                    if (viewModel.ticket.getStatus() == 2) {
                        viewModel.stateEvent.setValue(VOCChatState.SEND_FINISH);
                    }
                    // ticket was assigned above, which loadMessages requires.
                    viewModel.loadMessages(viewModel.currentPage);
                } else {
                    viewModel.messageEvent.setValue(baseObjectLBModel.getMessage());
                }
                break;
        }
    }
}
