/*
 * Applies the server reply for one sent chat message to the view model's list. On success the
 * pending row at position takes the id the server returned; otherwise that row is removed and an
 * error is shown. A failed reply whose message contains the missing-record text also appends a
 * system notice, posts SEND_FINISH and marks the ticket as status 2.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail;

import android.content.Context;

import com.brivevex.app.R;
import com.brivevex.app.network.longbien.base.BaseObjectLBModel;
import com.brivevex.app.network.longbien.model.MessageVOC;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.model.DetailVOCObject;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.model.SystemVOC;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class MessageSendConsumer implements Consumer {
    public final DetailVOCViewModel viewModel;
    public final int position;

    public MessageSendConsumer(DetailVOCViewModel detailVOCViewModel, int position) {
        this.viewModel = detailVOCViewModel;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        SingleLiveEvent messageEvent;
        BaseObjectLBModel baseObjectLBModel = (BaseObjectLBModel) obj;
        // position must index the pending row in this list; the size check only skips removal when
        // the list is empty.
        ArrayList messages = viewModel.messages;
        int itemPosition = position;
        final SingleLiveEvent<TypeNotifyDataSetChange> notifyEvent = viewModel.notifyEvent;
        if (baseObjectLBModel == null) {
            if (messages != null && messages.size() > 0) {
                messages.remove(itemPosition);
                notifyEvent.setValue(new TypeNotifyDataSetChange.NotifyItemRemoved(itemPosition));
            }
            messageEvent = viewModel.messageEvent;
            messageEvent.setValue(R.string.error_connect_server);
        } else if (baseObjectLBModel.isSuccess() && baseObjectLBModel.getData() != null) {
            // The row is already on screen, so only its id is replaced with the one the server
            // assigned.
            DetailVOCObject object = (DetailVOCObject) messages.get(itemPosition);
            object.setId(((MessageVOC) baseObjectLBModel.getData()).getMsgId());
        } else {
            if (messages != null && messages.size() > 0) {
                messages.remove(itemPosition);
                notifyEvent.setValue(new TypeNotifyDataSetChange.NotifyItemRemoved(itemPosition));
            }
            // The ticket no longer exists on the server: show the end-of-ticket notice and close the chat
            if (baseObjectLBModel.getMessage().contains("No query results for model")) {
                Context context = AeonApplication.getContext();
                String string = context.getResources().getString(R.string.ticket_details_end_system_notification);
                SystemVOC systemObj = new SystemVOC(string);
                messages.add(systemObj);
                // The notice is appended, so its index is the new last position; for example, size
                // 5 after adding gives index 4.
                notifyEvent.setValue(new TypeNotifyDataSetChange.NotifyItemInsertChanged(messages.size() - 1));
                viewModel.stateEvent.setValue(VOCChatState.SEND_FINISH);
                // Status 2 is the same closed value that onCloseTicketSuccess sets.
                viewModel.ticket.setStatus(2);
            } else {
                messageEvent = viewModel.messageEvent;
                messageEvent.setValue(baseObjectLBModel.getMessage());
            }
        }
    }
}
