/*
 * Handles the steps of the create-ticket request for its view model: type 0 reacts to
 * subscription, 1 to the server reply and any other value to an error. Each step writes one of the
 * view model's observable fields.
 */
package app.ticket.callbacks;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.create_ticket.CreateTicketViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class CreateTicketViewModelCallback implements Consumer {
  public final int type;
  public final CreateTicketViewModel viewModel;

  public CreateTicketViewModelCallback(CreateTicketViewModel createTicketViewModel, int type) {
    this.type = type;
    this.viewModel = createTicketViewModel;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.type) {
      case 0:
        Disposable disposable = (Disposable) obj;
        this.viewModel.loading.setValue(Boolean.TRUE);
        return;
      case 1:
        BaseObjectLifeStyleModel baseObjectLifeStyleModel = (BaseObjectLifeStyleModel) obj;
        CreateTicketViewModel createTicketViewModel = this.viewModel;
        // A null reply posts a string resource id for the connection error, while a failed reply
        // or one without data posts the server's message text instead.
        if (baseObjectLifeStyleModel == null) {
          createTicketViewModel.messageEvent.setValue(Integer.valueOf(R.string.error_connect_server));
        } else if (!baseObjectLifeStyleModel.isSuccess() || baseObjectLifeStyleModel.getData() == null) {
          createTicketViewModel.messageEvent.setValue(baseObjectLifeStyleModel.getMessage());
        } else {
          // Only a successful reply with data reaches createdTicket, cast to VocTicket.
          createTicketViewModel.createdTicket.setValue((VocTicket) baseObjectLifeStyleModel.getData());
        }
        return;
      default:
        this.viewModel.handleError2((Throwable) obj);
        return;
    }
  }
}
