/*
 * Handles both outcomes of the hot data request in HotLifeStyleViewModel: built with type 0 it
 * receives the response, and with any other type it receives the error.
 */
package com.brivevex.app.ui.feature.lifeStype.event;

import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.network.lifeStyle.base.DataArrayResponse;
import com.brivevex.app.network.lifeStyle.model.Event;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class ViewModelConsumer implements Consumer {
    public final int type;
    public final HotLifeStyleViewModel viewModel;

    public ViewModelConsumer(HotLifeStyleViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.type) {
             //LoadDataHot
            case 0:
                HotLifeStyleViewModel viewModel = this.viewModel;

                // An unsuccessful response posts its message to messageEvent and leaves events as
                // it was.
                if (!((BaseArrayLifeStyleModel<ArrayList<Event>>)o).isSuccess()) {
                    viewModel.messageEvent.setValue(((BaseArrayLifeStyleModel<ArrayList<Event>>)o).getMessage());
                    break;
                }
                // On success the event array from the data wrapper replaces the whole events
                // value.
                DataArrayResponse<Event> data = ((BaseArrayLifeStyleModel<Event>)o).getData();
                viewModel.events.setValue(data.getDataArray());
                break;
            // Here the value must be a Throwable; the cast fails for anything else.
            default:
                HotLifeStyleViewModel viewModel2 = this.viewModel;
                viewModel2.handleError((Throwable)o);
                break;
        }
    }
}
