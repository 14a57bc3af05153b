/*
 * Fetches one support ticket and its paged message history, turns each server message into a user
 * or support chat row, and exposes the result to the screen through LiveData and single-shot
 * events. loadTicket runs first: its TicketLoadConsumer stores the ticket, posts the chat state
 * from the ticket status and then calls loadMessages, which needs ticket to be set. Each message
 * page is put at the front of the shared messages list and followed by a notifyEvent so the list
 * view can redraw. The success and error callbacks apply the results of reload, send and close
 * requests to the same list and state.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.R;
import com.brivevex.app.network.longbien.model.MessageVOC;
import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.model.DetailVOCObject;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.model.SupportVOC;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.model.UserVOC;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DetailVOCViewModel extends BaseViewModel {

    /**
     * Chat input state, posted by this class and by TicketLoadConsumer, MessageSendConsumer and
     * SendCompleteAction.
     */
    public final SingleLiveEvent<VOCChatState> stateEvent = new SingleLiveEvent<>();
    /**
     * Tells the list which change to apply; every change to messages in these files is followed by
     * one of these events.
     */
    public final SingleLiveEvent<TypeNotifyDataSetChange> notifyEvent = new SingleLiveEvent<>();
    /**
     * Supplies the API service for every request here; it is created once in the constructor.
     */
    public final DetailVOCInteractor interactor;

    /**
     * Rows in display order with the most recently loaded page on top; this class and
     * MessageSendConsumer change it in place on the main thread.
     */
    public final ArrayList<DetailVOCObject> messages = new ArrayList<>();

    /**
     * isLoading covers the ticket request; loadMessages turns on the base class's loading field
     * instead.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isInputEnabled = new MutableLiveData<>(true);

    public int selectedTicketId = -1;

    public String draftText = "";

    public VocTicket ticket;

    /**
     * Paging state: loadMessages refuses any page above totalPages, and both fields are
     * overwritten from each non-empty server page.
     */
    public int currentPage = 1;
    public int totalPages = 1;
    public boolean isLoadingMore = false;
    /**
     * SimpleDateFormat is not thread-safe; formatTimestamp is called from the subscribe callback
     * in loadMessages, which observes on the main thread.
     */
    public final SimpleDateFormat displayDateFormat = new SimpleDateFormat("HH:mm - dd/MM/yyyy");
    public final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public DetailVOCViewModel() {

        this.interactor = new DetailVOCInteractor();

    }

    /**
     * Converts an API time in the pattern yyyy-MM-dd HH:mm:ss to the display pattern HH:mm -
     * dd/MM/yyyy; text that does not parse gives an empty string, so that row shows no time and
     * the rest of the page still loads.
     */
    public final String formatTimestamp(String apiTime) {
        try {
            Date date = apiDateFormat.parse(apiTime);
            return displayDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Requests one page of ten messages for the current ticket; ticket must already be set because
     * its id is read here. Example: with totalPages 3, a call with page 4 returns at once and
     * sends no request. Loading page 2 after page 1 puts page 2's messages above page 1's.
     */
    public final void loadMessages(int page) {
        if (page > totalPages) return;
        disposables.add(interactor.apiManager.apiService.getListMessageFromTicket(ticket.getId(), page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> setLoadingFlag(1, true))
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so both loading flags are
                    // cleared in every case.
                    setLoadingFlag(1, false);
                    setLoadingFlag(2, false);
                    isLoadingMore = true;
                })
                .subscribe(baseObjectLBModel -> {
                            if (baseObjectLBModel == null) {
                                messageEvent.setValue(R.string.error_connect_server);
                            } else if (baseObjectLBModel.isSuccess() && baseObjectLBModel.getData() != null) {
                                var messageData = baseObjectLBModel.getData();

                                if (messageData != null && messageData.getDataArray() != null && !messageData.getDataArray().isEmpty()) {
                                    List<DetailVOCObject> newMessages = new ArrayList<>();
                                    for (MessageVOC messageVOC : messageData.getDataArray()) {
                                        DetailVOCObject detailObj;
                                        String timestamp = formatTimestamp(messageVOC.getCreateTime());

                                        // type 2 marks the customer's own messages; any
                                        // other value is shown as support.
                                        if (messageVOC.getType() == 2) {
                                            detailObj = new UserVOC(messageVOC.getMsgId(), messageVOC.getContent(), messageVOC.getAttachments(), timestamp);
                                        } else {
                                            detailObj = new SupportVOC(messageVOC.getMsgId(), messageVOC.getContent(), messageVOC.getAttachments(), timestamp);
                                        }

                                        newMessages.add(detailObj);
                                    }
                                    // Index 0 keeps rows loaded earlier below the new ones, while
                                    // the server order within this page is kept.
                                    messages.addAll(0, newMessages);
                                    notifyEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
                                    // Paging comes from the server reply, not from the page
                                    // argument.
                                    totalPages = messageData.getLastPage();
                                    currentPage = messageData.getCurrentPage();
                                } else if (currentPage == 1) {
                                    messages.clear();
                                    notifyEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
                                }
                            } else {
                                // The server rejected the request, so its own message is shown.
                                messageEvent.setValue(baseObjectLBModel.getMessage());
                            }
                        }
                        , e -> {
                            // On a network or parsing failure only the generic connection error is
                            // shown and the paging fields are left as they were.
                            messageEvent.setValue(R.string.error_connect_server);
                        }
                ));
    }

    /**
     * Fetches the ticket by id and hands the reply to TicketLoadConsumer in mode 1, which stores
     * it and starts loading messages from currentPage; isLoading stays on for the whole request.
     */
    public final void loadTicket(int idTicket) {
        disposables.add(interactor.apiManager.apiService.getTicketId(idTicket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> isLoading.setValue(true))
                .doFinally(() -> {
                    isLoading.setValue(false);
                })
                .subscribe(new TicketLoadConsumer(this, 1)
                        , e -> {
                            messageEvent.setValue(R.string.error_connect_server);
                        }
                ));
    }


    // 1 toggles the base loading flag, any other value toggles isLoading
    public final void setLoadingFlag(int condition, boolean loading) {
        switch (condition) {
            case 1:
                this.loading.setValue(loading);
                break;
            default:
                this.isLoading.setValue(loading);
                break;
        }
    }

    /**
     * A support reply arrived for this ticket: the first page is shown again from the top.
     */
    public final void onReloadMessagesSuccess(Object response) {
        // Paging is reset along with the list, so the guard in loadMessages starts fresh and the
        // next server reply sets the real page count.
        messages.clear();
        currentPage = 1;
        totalPages = 1;
        notifyEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
        loadMessages(currentPage);
    }

    public final void onReloadMessagesError(Throwable throwable) {
        messageEvent.setValue(R.string.error_connect_server);
    }

    /** The message at position was sent: MessageSendConsumer keeps it or drops it. */
    public final void onSendMessageSuccess(Object response, int position) {
        // position is the index of the pending row in messages.
        new MessageSendConsumer(this, position).accept(response);
    }

    public final void onSendMessageError(Throwable throwable) {
        messageEvent.setValue(R.string.error_connect_server);
    }

    /** The ticket was closed on the server. */
    public final void onCloseTicketSuccess(Object response) {
        // Status 2 is the value TicketLoadConsumer maps to SEND_FINISH, so the stored ticket and
        // the posted state agree.
        if (ticket != null) ticket.setStatus(2);
        stateEvent.setValue(VOCChatState.SEND_FINISH);
    }

    public final void onCloseTicketError(Throwable throwable) {
        messageEvent.setValue(R.string.error_connect_server);
    }
}
