/*
 * Observes values for the create-ticket activity and hands each one to a static handler on it. The
 * number fixed at construction selects both the handler and the type the value is cast to.
 */
package app.ticket.callbacks;

import androidx.lifecycle.Observer;

import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.create_ticket.CreateTicketActivity;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.home.TicketValidation;

public final class CreateTicketObserver implements Observer {
  public final int type;
  public final CreateTicketActivity activity;

  public CreateTicketObserver(CreateTicketActivity createTicketActivity, int type) {
    this.type = type;
    this.activity = createTicketActivity;
  }

  @Override
  public final void onChanged(Object obj) {
    // A value whose class does not match the chosen cast throws ClassCastException before the
    // handler runs.
    switch (this.type) {
      case 0:
        CreateTicketActivity.onTicketChanged(this.activity, (VocTicket) obj);
        return;
      case 1:
        CreateTicketActivity.onFlagChanged(this.activity, (Boolean) obj);
        return;
      default:
        CreateTicketActivity.onValidationChanged(this.activity, (TicketValidation) obj);
        return;
    }
  }
}
