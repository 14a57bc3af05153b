/*
 * Click handler for a ticket lookup dialog: action 0 closes it, and any other action submits the
 * typed ticket code to the parking home fragment.
 */
package parking;

import android.view.View;


import com.brivevex.app.ui.feature.tabhome.parking.ParkingHomeFragment;
import com.brivevex.app.ui.feature.tabhome.parking.TicketLookupDialog;

public final class TicketLookupClickListener implements View.OnClickListener {
    public final TicketLookupDialog dialog;
    public final int action;

    public TicketLookupClickListener(TicketLookupDialog ticketLookupDialog, int action) {
        this.action = action;
        this.dialog = ticketLookupDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TicketLookupDialog ticketLookupDialog = this.dialog;
                int flag = TicketLookupDialog.DEFAULT_FLAG;
                ticketLookupDialog.dismiss();
                return;
            default:
                TicketLookupDialog lookupDialog = this.dialog;
                // With no callback the submit click is ignored. Otherwise the input text is read
                // first, then the keyboard is hidden and the search runs. The dialog is not
                // dismissed on this path, and callback.fragment must be a ParkingHomeFragment or
                // the cast throws.
                if (lookupDialog.callback != null) {
                    String ticketCode = String.valueOf(lookupDialog.binding.ticketInput.getText());
                    lookupDialog.hideKeyboard(lookupDialog.binding.ticketInput);
                    ParkingHomeFragment.searchTicket((ParkingHomeFragment) lookupDialog.callback.fragment, ticketCode);
                }
                return;
        }
    }
}
