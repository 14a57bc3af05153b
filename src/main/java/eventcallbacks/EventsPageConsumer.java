package eventcallbacks;

import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.ui.feature.lifeStype.events.EventsViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Callbacks of an events page request: type 0 appends the page to the list of the selected tab
 * (0 all events, 1 my events) and keeps its last page; any other type reports the error.
 */
public final class EventsPageConsumer implements Consumer<Object> {
    public final EventsViewModel viewModel;
    public final int type;

    public EventsPageConsumer(EventsViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void accept(Object o) {
        if (type != 0) {
            viewModel.handleError2((Throwable) o);
            return;
        }
        BaseArrayLifeStyleModel response = (BaseArrayLifeStyleModel) o;
        if (response == null || !response.isSuccess() || response.getData() == null) {
            if (response != null) viewModel.messageEvent.setValue(response.getMessage());
            return;
        }
        ArrayList items = response.getData().getDataArray();
        boolean myEvents = viewModel.selectedTab.getValue() != null && (Integer) viewModel.selectedTab.getValue() == 1;
        ArrayList list = myEvents ? viewModel.myEventList : viewModel.eventList;
        if (items != null) list.addAll(items);
        if (myEvents) viewModel.myMaxPage = response.getData().getLastPage();
        else viewModel.maxPage = response.getData().getLastPage();
        viewModel.visibleEvents.setValue(list);
    }
}
