/*
 * Drives a support-ticket chat screen: it loads one ticket, then pages of its messages, and builds
 * listDataVOC from user, support and system rows. After every change to that list it publishes a
 * matching adapter event through typeNotifyDataSetChange. getTicketData sets vocState from the
 * ticket status and chains into getListDataVOC. handleResponse puts each fetched page above the
 * rows already held, and onLoadMore moves to older pages. Sending and closing add their row at
 * once and take it back out if the server call fails. The send, load and close calls read
 * ticketVOC's id, so getTicketData or clearDataNewIntent has to run first.
 */
package com.brivevex.app.aeon_long_bien.voc.detail;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.R;
import com.brivevex.app.aeon_long_bien.voc.detail.model.DetailVOCObject;
import com.brivevex.app.aeon_long_bien.voc.detail.model.SupportVOC;
import com.brivevex.app.aeon_long_bien.voc.detail.model.SystemVOC;
import com.brivevex.app.aeon_long_bien.voc.detail.model.UserVOC;
import com.brivevex.app.network.longbien.model.MessageVOC;
import com.brivevex.app.network.longbien.model.request.VOCCloseTicketRequest;
import com.brivevex.app.network.longbien.model.request.VOCMessageRequest;
import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DetailVOCViewModel extends BaseViewModel {
    /**
     * Tells the send box whether it can send, is sending, or the chat is finished.
     */
    SingleLiveEvent<VOCChatState> vocState = new SingleLiveEvent<>();
    SingleLiveEvent<TypeNotifyDataSetChange> typeNotifyDataSetChange = new SingleLiveEvent<>();
    /**
     * Loading flag for pages after the first; page 1 uses the base isLoading instead, as chosen by
     * handleLoadingState.
     */
    MutableLiveData<Boolean> isLoadingEvents = new MutableLiveData<>(false);
    /**
     * Starts true so sending stays off until onChangeText sees non-blank text.
     */
    MutableLiveData<Boolean> isDisableSendMessage = new MutableLiveData<>(true);

    /**
     * Rows in adapter order, oldest at index 0.
     */
    ArrayList<DetailVOCObject> listDataVOC = new ArrayList<>();
    int positionParams = -1;
    private VocTicket ticketVOC;
    private String message = "";
    /**
     * Pages count from 1; starting both counters at 1 lets the first fetch pass the guard in
     * getListDataVOC before lastPage is known.
     */
    private int currentPageVOCMessage = 1;
    private int totalPageVOCMessage = 1;
    /**
     * True after onLoadMore has asked for an older page; it picks a range insert over a full
     * refresh and stops the closed-ticket row being appended again.
     */
    private boolean isLoadMore = false;

    private final SimpleDateFormat sdfTimeSendMessage = new SimpleDateFormat("HH:mm - dd/MM/yyyy");
    /**
     * Server timestamp format; convertTimeSendMessage reparses it into the display format above.
     */
    private final SimpleDateFormat simpleDateFormatYYYYMMDD = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final DetailVOCInteractor detailVOCInteractor = new DetailVOCInteractor();

    /**
     * Resets paging and text for a new intent, and sets an empty ticket rather than null, so
     * getTicketId and isCloseTicket no longer take their null branches.
     */
    void clearDataNewIntent() {
        listDataVOC.clear();
        currentPageVOCMessage = 1;
        totalPageVOCMessage = 1;
        message = "";
        isLoadMore = false;
        ticketVOC = new VocTicket();
        // A full refresh, because every row was removed.
        typeNotifyDataSetChange.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
    }

    /**
     * The loading flag is keyed by currentPageVOCMessage, so on a fresh screen this shows the
     * page-1 spinner.
     */
    void getTicketData(int ticketId) {
        Disposable disposable = detailVOCInteractor.getTicketId(ticketId).doOnSubscribe(
                disposable1 -> handleLoadingState(currentPageVOCMessage, true)
        ).doFinally(
                () -> handleLoadingState(currentPageVOCMessage, false)
        ).subscribe(response -> {
            if (response == null) {
                messageError.setValue(R.string.error_connect_server);
                return;
            }

            if (response.getSuccess() == 1 && response.getData() != null) {
                ticketVOC = response.getData();
                // Status 1 opens sending and 2 finishes it; any other status leaves vocState as it
                // was, but messages still load.
                if (ticketVOC.getStatus() == 1) {
                    vocState.setValue(VOCChatState.SEND_AVAILABLE);
                }
                if (ticketVOC.getStatus() == 2) {
                    vocState.setValue(VOCChatState.SEND_FINISH);
                }
                getListDataVOC(currentPageVOCMessage);
            } else {
                messageError.setValue(response.getMessage());
            }
        }, this::handleError);
        compositeDisposable.add(disposable);
    }

    /**
     * The guard checks page, but the request and loading flag use currentPageVOCMessage; both
     * callers pass that field, so they match. With 3 pages in total, a call for page 4 returns
     * without a request.
     */
    void getListDataVOC(int page) {
        if (page > totalPageVOCMessage) {
            return;
        }

        Disposable disposable = detailVOCInteractor.getListMessageFromTicket(ticketVOC.getId(), currentPageVOCMessage).doOnSubscribe(
                disposable1 -> handleLoadingState(currentPageVOCMessage, true)
        ).doFinally(
                () -> handleLoadingState(currentPageVOCMessage, false)
        ).subscribe(
                response -> {
                    if (response == null) {
                        messageError.setValue(R.string.error_connect_server);
                        return;
                    }

                    if (response.isSuccess() && response.getData() != null) {
                        // The server's lastPage becomes the page total that the guard and
                        // onLoadMore compare against.
                        handleResponse(response.getData().getDataArray(), response.getData().getLastPage());
                    } else {
                        messageError.setValue(response.getMessage());
                    }
                }, this::handleError
        );
        compositeDisposable.add(disposable);

    }

    /**
     * Fetches page 1 with no loading flags and only looks for a newer support reply; the rows
     * already held are not rebuilt.
     */
    void getListDataVOCSilent() {

        Disposable disposable = detailVOCInteractor.getListMessageFromTicket(ticketVOC.getId(), 1
        ).subscribe(
                response -> {
                    if (response == null) {
                        messageError.setValue(R.string.error_connect_server);
                        return;
                    }

                    if (response.isSuccess() && response.getData() != null) {
                        handSupportMessage(response.getData().getDataArray());
                    } else {
                        messageError.setValue(response.getMessage());
                    }
                }, this::handleError
        );
        compositeDisposable.add(disposable);

    }

    /**
     * Only the first item of page 1 is checked. handleResponse places that item last in the list,
     * so it is treated as the newest message. It is appended when it is a support message (type 2)
     * and its id differs from the id of the last row. An empty list is skipped.
     */
    private void handSupportMessage(ArrayList<MessageVOC> messageVOCList) {
        if (messageVOCList.size() > 0 && messageVOCList.get(0).getType() == 2 && listDataVOC.size() > 0) {
            if (messageVOCList.get(0).getMsgId() != listDataVOC.get(listDataVOC.size() - 1).getId()) {
                listDataVOC.add(
                        new SupportVOC(
                                messageVOCList.get(0).getMsgId(),
                                messageVOCList.get(0).getContent(),
                                messageVOCList.get(0).getAttachments(),
                                convertTimeSendMessage(messageVOCList.get(0).getCreateTime())
                        )
                );
                typeNotifyDataSetChange.setValue(new TypeNotifyDataSetChange.NotifyItemInsertChanged(listDataVOC.size() - 1));
            }
        }
    }

    /**
     * Page 1 drives the screen-wide spinner; later pages drive the smaller load-more indicator.
     */
    private void handleLoadingState(int page, boolean state) {
        if (page == 1) {
            isLoading.setValue(state);
        } else {
            isLoadingEvents.setValue(state);
        }
    }

    /**
     * Type 1 becomes a user row and type 2 a support row; other types are dropped. Each row is
     * inserted at index 0, so the page order is reversed: a page [a, b, c] ends up as c, b, a
     * above the rows already held.
     */
    private void handleResponse(ArrayList<MessageVOC> messageVOCList, int lastPage) {
        totalPageVOCMessage = lastPage;

        for (MessageVOC messageVOC : messageVOCList) {
            if (messageVOC.getType() == 1) {
                listDataVOC.add(
                        0,
                        new UserVOC(messageVOC.getMsgId(),
                                messageVOC.getContent(),
                                messageVOC.getAttachments(),
                                convertTimeSendMessage(messageVOC.getCreateTime())
                        )
                );
            }
            if (messageVOC.getType() == 2) {
                listDataVOC.add(
                        0,
                        new SupportVOC(
                                messageVOC.getMsgId(),
                                messageVOC.getContent(),
                                messageVOC.getAttachments(),
                                convertTimeSendMessage(messageVOC.getCreateTime())
                        )
                );
            }
        }

        if (messageVOCList.size() > 0) {
            if (isLoadMore) {
                // Older rows went in at the top, so a range of the received count is announced
                // from index 0.
                typeNotifyDataSetChange.setValue(new TypeNotifyDataSetChange.NotifyItemRangeInsertChanged(
                        0,
                        messageVOCList.size()
                ));
            } else {
                typeNotifyDataSetChange.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
            }
        }

        // The page just loaded is the oldest one. For a one-page ticket, current 1 equals total 1,
        // so the system notice goes in right after the oldest message.
        if (currentPageVOCMessage == totalPageVOCMessage) {
            initSystemChatOnFirstTime();
        }

        // For a closed ticket, the end notice is appended at the bottom on the first load only;
        // older pages inserted later at the top leave it in place.
        if (ticketVOC != null && ticketVOC.getStatus() == 2 && !isLoadMore) {
            listDataVOC.add(
                    new SystemVOC(
                            AeonApplication.getContext().getResources().getString(R.string.ticket_details_end_system_notification)
                    )
            );
            typeNotifyDataSetChange.setValue(new TypeNotifyDataSetChange.NotifyItemInsertChanged(listDataVOC.size() - 1));
        }
    }


    private void initSystemChatOnFirstTime() {
        // Index 1 needs at least one row; with no messages no notice is added.
        if (listDataVOC.size() > 0) {
            listDataVOC.add(
                    1,
                    new SystemVOC(AeonApplication.getContext().getResources().getString(R.string.ticket_details_system_notification))
            );
            typeNotifyDataSetChange.setValue(new TypeNotifyDataSetChange.NotifyItemInsertChanged(1));
        }
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" into "HH:mm - dd/MM/yyyy"; text that fails to parse gives an
     * empty string rather than an error.
     */
    private String convertTimeSendMessage(String dateBeforeString) {
        String dateAfterString = "";
        try {
            Date date = simpleDateFormatYYYYMMDD.parse(dateBeforeString);
            dateAfterString = sdfTimeSendMessage.format(date);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return dateAfterString;
    }

    /**
     * Adds the user's row at once with the local time and no server id, then sends. vocState shows
     * SENDING while the request runs and SEND_SUCCESS once it ends, whatever the result.
     */
    void onClickSendMessage() {
        if (validateData()) {

            Date currentDate = Calendar.getInstance().getTime();
            listDataVOC.add(
                    new UserVOC(
                            message,
                            sdfTimeSendMessage.format(currentDate))
            );

            // The row itself is kept so a failed send can find and remove that same row.
            int position = listDataVOC.size() - 1;
            DetailVOCObject sentRow = listDataVOC.get(position);

            typeNotifyDataSetChange.setValue(new TypeNotifyDataSetChange.NotifyItemInsertChanged(listDataVOC.size() - 1));
            VOCMessageRequest request = new VOCMessageRequest();
            request.setContent(message);

            Disposable disposable = detailVOCInteractor.sendMessageVOC(
                    ticketVOC.getId(), request
            ).doOnSubscribe(
                    disposable1 -> vocState.setValue(VOCChatState.SENDING)
            ).doFinally(
                    () -> vocState.setValue(VOCChatState.SEND_SUCCESS)
            ).subscribe(response -> {
                // Found by identity at reply time, because rows inserted at the top by load-more
                // or removed meanwhile can shift its index; -1 means the row is already gone.
                int sentIndex = indexOfRow(sentRow);
                if (response == null) {
                    if (listDataVOC != null && sentIndex >= 0) {
                        listDataVOC.remove(sentIndex);
                        typeNotifyDataSetChange.setValue(new TypeNotifyDataSetChange.NotifyItemRemoved(sentIndex));
                    }
                    messageError.setValue(R.string.error_connect_server);
                    return;
                }

                if (response.isSuccess() && response.getData() != null) {
                    if (sentIndex >= 0) {
                        // Gives the row its server id, so the last-row id check in
                        // handSupportMessage compares real ids.
                        listDataVOC.get(sentIndex).setId(response.getData().getMsgId());
                    }
                } else {
                    if (listDataVOC != null && sentIndex >= 0) {
                        listDataVOC.remove(sentIndex);
                        typeNotifyDataSetChange.setValue(new TypeNotifyDataSetChange.NotifyItemRemoved(sentIndex));
                    }

                    // The server reports a closed ticket with this error text
                    if (response.getMessage().contains("No query results for model")) {
                        listDataVOC.add(
                                new SystemVOC(
                                        AeonApplication.getContext().getResources().getString(R.string.ticket_details_end_system_notification)
                                )
                        );
                        typeNotifyDataSetChange.setValue(new TypeNotifyDataSetChange.NotifyItemInsertChanged(listDataVOC.size() - 1));
                        vocState.setValue(VOCChatState.SEND_FINISH);
                        // Marks the ticket closed locally, so isCloseTicket reports true without
                        // reloading.
                        ticketVOC.setStatus(2);

                    } else {
                        messageError.setValue(response.getMessage());
                    }
                }
            }, this::handleError);
            compositeDisposable.add(disposable);
            // Cleared right after subscribing; the request already holds the text.
            message = "";
        }
    }

    /**
     * Appends a pushed support reply with the local time and no server id; it is ignored until at
     * least one row has loaded.
     */
    void onReceiveSupportMessage(String message) {
        if (listDataVOC != null && listDataVOC.size() > 0) {
            Date currentDate = Calendar.getInstance().getTime();
            listDataVOC.add(
                    new SupportVOC(
                            message,
                            sdfTimeSendMessage.format(currentDate)
                    )
            );
            typeNotifyDataSetChange.setValue(new TypeNotifyDataSetChange.NotifyItemInsertChanged(listDataVOC.size() - 1));
        }
    }

    void onChangeText(String messageChange) {
        // The untrimmed text is stored and later sent; the trim only decides whether sending is
        // enabled.
        message = messageChange;
        if (TextUtils.isEmpty(messageChange.trim())) {
            isDisableSendMessage.setValue(true);
        } else {
            isDisableSendMessage.setValue(false);
        }
    }

    /**
     * Shows the chat as finished before the server replies. A null reply, an unsuccessful reply or
     * an error removes the end row again through undoFinishChat, and the ticket is marked closed
     * only on success.
     */
    void onClickFinishChat() {
        DetailVOCObject closedRow = new SystemVOC(
                AeonApplication.getContext().getResources().getString(R.string.ticket_details_end_system_notification)
        );
        listDataVOC.add(closedRow);
        typeNotifyDataSetChange.setValue(new TypeNotifyDataSetChange.NotifyItemInsertChanged(listDataVOC.size() - 1));
        vocState.setValue(VOCChatState.SEND_FINISH);
        VOCCloseTicketRequest request = new VOCCloseTicketRequest(2, ticketVOC.getId());
        Disposable disposable = detailVOCInteractor.closeTicket(
                request
        ).subscribe(
                response -> {
                    if (response == null) {
                        undoFinishChat(closedRow);
                        messageError.setValue(R.string.error_connect_server);
                        return;
                    }

                    if (response.isSuccess()) {
                        ticketVOC.setStatus(2);
                    } else {
                        undoFinishChat(closedRow);
                        messageError.setValue(response.getMessage());
                    }
                }, throwable -> {
                    undoFinishChat(closedRow);
                    handleError(throwable);
                }
        );
        compositeDisposable.add(disposable);
    }

    /**
     * Removes the given end row if it is still listed, then reopens sending whatever vocState was
     * before.
     */
    private void undoFinishChat(DetailVOCObject closedRow) {
        int index = indexOfRow(closedRow);
        if (index >= 0) {
            listDataVOC.remove(index);
            typeNotifyDataSetChange.setValue(new TypeNotifyDataSetChange.NotifyItemRemoved(index));
        }
        vocState.setValue(VOCChatState.SEND_AVAILABLE);
    }

    /**
     * Compares references, not equals, so only the exact row object matches; -1 if it has been
     * removed, for example by clearDataNewIntent.
     */
    private int indexOfRow(DetailVOCObject row) {
        for (int i = 0; i < listDataVOC.size(); i++) {
            if (listDataVOC.get(i) == row) return i;
        }
        return -1;
    }

    /**
     * With page 1 of 3 loaded, this asks for page 2 in load-more mode; once the last page is
     * reached it only clears isLoadMore.
     */
    void onLoadMore() {
        if (currentPageVOCMessage < totalPageVOCMessage) {
            currentPageVOCMessage++;
            isLoadMore = true;
            getListDataVOC(currentPageVOCMessage);
        } else {
            isLoadMore = false;
        }
    }

    /**
     * -1 before any ticket is set.
     */
    int getTicketId() {
        if (ticketVOC == null) return -1;
        return ticketVOC.getId();
    }

    boolean isCloseTicket() {
        if (ticketVOC == null) return false;
        return ticketVOC.getStatus() == 2;
    }

    /**
     * The same non-blank test onChangeText uses to enable the send button.
     */
    private boolean validateData() {
        return message != null && !TextUtils.isEmpty(message.trim());
    }
}
