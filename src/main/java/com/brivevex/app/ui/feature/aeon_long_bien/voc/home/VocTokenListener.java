package com.brivevex.app.ui.feature.aeon_long_bien.voc.home;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Receives this device's push token, which tickets are listed by, and loads the tickets with it.
 */
public final class VocTokenListener implements OnSuccessListener<String> {
    public final HomeVOCViewModel viewModel;

    public VocTokenListener(HomeVOCViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String token) {
        viewModel.devicesToken = token;
        if (token != null && !token.isEmpty()) viewModel.loadTickets();
    }
}
