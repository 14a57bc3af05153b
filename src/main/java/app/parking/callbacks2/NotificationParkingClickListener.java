/*
 * Sends a click on one of a parking notification dialog's views to the matching static handler on
 * that dialog. The handler is picked by a number fixed at construction, so one listener class
 * serves three views.
 */
package app.parking.callbacks2;

import android.view.View;

import com.brivevex.app.ui.feature.tabhome.parking.dialog.NotificationParkingDialog;

public final class NotificationParkingClickListener implements View.OnClickListener {
  public final int type;
  public final NotificationParkingDialog dialog;

  public NotificationParkingClickListener(NotificationParkingDialog notificationParkingDialog, int type) {
    this.type = type;
    this.dialog = notificationParkingDialog;
  }

  @Override
  public final void onClick(View view) {
    // Values other than 0 and 1 all reach the negative handler.
    switch (this.type) {
      case 0:
        NotificationParkingDialog.onCloseButtonClick(this.dialog, view);
        return;
      case 1:
        NotificationParkingDialog.onPositiveButtonClick(this.dialog, view);
        return;
      default:
        NotificationParkingDialog.onNegativeButtonClick(this.dialog, view);
        return;
    }
  }
}
