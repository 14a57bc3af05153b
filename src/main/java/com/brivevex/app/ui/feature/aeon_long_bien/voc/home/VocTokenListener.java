package com.brivevex.app.ui.feature.aeon_long_bien.voc.home;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Receives this device's push token, which tickets are listed by, keeps it and loads the tickets
 * with it.
 */
public final class VocTokenListener implements OnSuccessListener<String> {
    public final HomeVOCViewModel viewModel;

    public VocTokenListener(HomeVOCViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String token) {
        viewModel.devicesToken = token;
        if (token != null && !token.isEmpty()) {
            // kept as the device's token, which a new ticket carries
            SharedPreferencesUtil.getInstance().putString("devices_token", token);
            viewModel.loadTickets();
        }
    }
}
