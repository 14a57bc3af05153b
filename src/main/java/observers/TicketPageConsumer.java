package observers;

import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.home.HomeVOCViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Callbacks of a ticket page request: type 0 shows loading (the first page on the screen, later
 * pages on the list), 1 appends the page to the tickets, any other type reports the error.
 */
public final class TicketPageConsumer implements Consumer<Object> {
    public final HomeVOCViewModel viewModel;
    public final int type;

    public TicketPageConsumer(HomeVOCViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 0:
                if (viewModel.currentPage == 1) viewModel.loading.setValue(true);
                else viewModel.loading2.setValue(true);
                break;
            case 1: {
                BaseArrayLifeStyleModel<VocTicket> response = (BaseArrayLifeStyleModel<VocTicket>) o;
                if (response == null || !response.isSuccess() || response.getData() == null) {
                    viewModel.currentPage--; // the same page is asked for again
                    if (response != null) viewModel.messageEvent.setValue(response.getMessage());
                    break;
                }
                viewModel.maxPage = response.getData().getLastPage();
                Object page = response.getData().getDataArray();
                if (page instanceof ArrayList) viewModel.ticketList.addAll((ArrayList<VocTicket>) page);
                viewModel.insertMode.setValue(0);
                viewModel.tickets.setValue(viewModel.ticketList);
                break;
            }
            default:
                viewModel.currentPage--;
                viewModel.handleError2((Throwable) o);
                break;
        }
    }
}
