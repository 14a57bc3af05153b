/*
 * Forwards a click on a create-ticket screen's views to one of three static handlers on the
 * activity, chosen by a number given at construction.
 */
package app.ticket.callbacks;

import android.view.View;

import com.brivevex.app.ui.feature.aeon_long_bien.voc.create_ticket.CreateTicketActivity;

public final class CreateTicketClickListener implements View.OnClickListener {
  public final int type;
  public final CreateTicketActivity activity;

  public CreateTicketClickListener(CreateTicketActivity createTicketActivity, int type) {
    this.type = type;
    this.activity = createTicketActivity;
  }

  @Override
  public final void onClick(View view) {
    // Any type other than 0 or 1 goes to the third handler.
    switch (this.type) {
      case 0:
        CreateTicketActivity.onFirstViewClick(this.activity, view);
        return;
      case 1:
        CreateTicketActivity.onSecondViewClick(this.activity, view);
        return;
      default:
        CreateTicketActivity.onThirdViewClick(this.activity, view);
        return;
    }
  }
}
