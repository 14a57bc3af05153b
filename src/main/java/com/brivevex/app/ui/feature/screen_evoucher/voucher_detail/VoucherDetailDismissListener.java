/*
 * Click handler that closes the given dialog and then runs the activity's back action.
 */
package com.brivevex.app.ui.feature.screen_evoucher.voucher_detail;

import android.app.AlertDialog;
import android.view.View;

public final class VoucherDetailDismissListener implements View.OnClickListener {
   public final VoucherDetailActivity receiver;
   public final AlertDialog dialog;

   public VoucherDetailDismissListener(VoucherDetailActivity receiver, AlertDialog dialog) {
      this.receiver = receiver;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // The dialog is closed before back navigation runs on the activity.
      this.dialog.dismiss();
      this.receiver.onBackPressed();
   }
}
