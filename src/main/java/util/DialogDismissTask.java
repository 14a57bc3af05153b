/*
 * Timer task that dismisses the shared loading dialog held in CommonUtils when it exists and is
 * showing; any exception raised while dismissing is swallowed.
 */
package util;

import android.app.Dialog;

import app.util.CommonUtils;

import java.util.TimerTask;

public final class DialogDismissTask extends TimerTask {
    @Override
    public final void run() {
        try {
            Dialog dialog = CommonUtils.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                CommonUtils.loadingDialog.dismiss();
            }
        } catch (Exception e) {}
    }
}
