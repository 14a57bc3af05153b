/*
 * Dialog button listener that opens the Wi-Fi connection screen from the login activity and then
 * dismisses the dialog, whichever button index was pressed.
 */
package com.brivevex.app.ui.feature.s0101_login.view;

import android.content.DialogInterface;

import com.brivevex.app.ui.feature.wificonnect.ConnectWifiActivity;

public final class WifiConnectClickListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;

    public WifiConnectClickListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        ConnectWifiActivity.startConnecttoWifi(activity);
        dialog.dismiss();
    }
}
