/*
 * Turns the responses and errors of the event list request into actions on the view model's
 * actionEvent, so the fragment only has to handle actions. One class serves all four subscriber
 * slots and is selected by type. accept receives an Object and casts it to a response or a
 * Throwable according to that type.
 */
package com.brivevex.app.ui.event.lifestyle;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Handles event list responses: type 0/1 are the result/error of a refresh,
 * type 2 and any other value are the result/error of loading the next page.
 */
public final class EventLoadCallback implements Consumer {

    public EventLoadCallback(EventLifeStyleViewmodel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    public final EventLifeStyleViewmodel viewModel;

    public final int type;

    @Override
    public final void accept(final Object param1) {
        // A response-type callback used as an error handler, or the reverse, makes the cast throw
        // ClassCastException.
        switch (this.type) {
            case 0: {
                BaseArrayLifeStyleModel event = (BaseArrayLifeStyleModel) param1;

                SingleLiveEvent actionEvent = this.viewModel.actionEvent;

                // A null response is reported with the app's generic connection error string
                // instead of a server message.
                if (event == null) {
                    actionEvent.setValue(new EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadEventFail(AeonApplication.getContext().getString(R.string.error_connect_server)));
                    return;
                } else {
                    // Success needs both the flag and a data block; otherwise the server's message
                    // is passed on, and the fragment shows it only if it is not empty.
                    if (event.isSuccess() && event.getData() != null) {
                        // lastPage is taken from page 1's response before the action is posted, so
                        // the first scroll to the bottom compares against the server's page count.
                        this.viewModel.lastPage = event.getData().getLastPage();
                        actionEvent.setValue(new EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadEventComplete(event.getData().getDataArray()));
                    } else {
                        actionEvent.setValue(new EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadEventFail(event.getMessage()));
                    }
                    return;
                }
            }
            case 1: {
                Throwable throwable = (Throwable) param1;
                // The exception message may be null, and the fragment then hides the progress
                // without showing a dialog.
                EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadEventFail loadEventFail = new EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadEventFail(throwable.getMessage());
                this.viewModel.actionEvent.setValue(loadEventFail);
                return;
            }
            case 2: {
                BaseArrayLifeStyleModel event = (BaseArrayLifeStyleModel) param1;

                SingleLiveEvent actionEvent = viewModel.actionEvent;
                if (event == null) {
                    actionEvent.setValue(new EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadEventFail(AeonApplication.getContext().getString(R.string.error_connect_server)));
                    return;
                } else {
                    if (event.isSuccess() && event.getData() != null) {
                        // Handled the same way as a refresh, except that lastPage is stored after
                        // the action is posted; the fragment's observer does not read lastPage.
                        actionEvent.setValue(new EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadEventComplete(event.getData().getDataArray()));
                        viewModel.lastPage = event.getData().getLastPage();
                    } else {
                        actionEvent.setValue(new EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadEventFail(event.getMessage()));
                    }
                    return;
                }

            }
            default: {
                // Reached for type 3, the load-more error handler, after the fragment's doOnError
                // has already rolled currentPage back; any other type value also ends up here.
                Throwable throwable = (Throwable) param1;
                EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadEventFail loadEventFail = new EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadEventFail(throwable.getMessage());
                viewModel.actionEvent.setValue(loadEventFail);
                return;
            }
        }
    }
}
