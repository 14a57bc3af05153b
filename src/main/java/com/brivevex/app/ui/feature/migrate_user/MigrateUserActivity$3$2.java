/*
 * Dialog button listener that opens ConnectWifiActivity from the held MigrateUserActivity and then
 * dismisses the dialog. The activity's mall-list and set-default error dialogs use it.
 */
package com.brivevex.app.ui.feature.migrate_user;

import android.content.DialogInterface;

import com.brivevex.app.ui.feature.wificonnect.ConnectWifiActivity;

class MigrateUserActivity$3$2 implements DialogInterface.OnClickListener {
    public final MigrateUserActivity activity;

    public MigrateUserActivity$3$2(MigrateUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConnectWifiActivity.startConnecttoWifi(activity);
        dialogInterface.dismiss();
    }
}
