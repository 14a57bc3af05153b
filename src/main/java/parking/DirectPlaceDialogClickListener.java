/*
 * One click handler shared by two buttons of a dialog and told apart by action: 0 closes the
 * dialog, and any other value confirms.
 */
package parking;

import android.view.View;

import com.brivevex.app.ui.feature.tabhome.parking.DirectPlaceForTicketDialog;

public final class DirectPlaceDialogClickListener implements View.OnClickListener {
    public final DirectPlaceForTicketDialog dialog;
    public final int action;

    public DirectPlaceDialogClickListener(DirectPlaceForTicketDialog directPlaceForTicketDialog, int action) {
        this.action = action;
        this.dialog = directPlaceForTicketDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DirectPlaceForTicketDialog directPlaceForTicketDialog = this.dialog;
                int flag = DirectPlaceForTicketDialog.DEFAULT_FLAG;
                directPlaceForTicketDialog.dismiss();
                return;
            default:
                DirectPlaceForTicketDialog placeDialog = this.dialog;
                // Without a callback the confirm click does nothing and the dialog stays open.
                // With one, the dialog is dismissed before onConfirm runs.
                if (placeDialog.callback != null) {
                    placeDialog.dismiss();
                    placeDialog.callback.onConfirm();
                }
                return;
        }
    }
}
