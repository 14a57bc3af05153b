package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail;

import com.brivevex.app.network.longbien.LBApiManager;
import com.brivevex.app.ui.AeonApplication;

/**
 * Holds the LBApiManager for the VOC detail screen, obtained with the application context rather
 * than an Activity context.
 */
public class DetailVOCInteractor {

    // Đối tượng này chịu trách nhiệm thực hiện các API call
    public final LBApiManager apiManager;

    public DetailVOCInteractor() {
        // Khởi tạo ApiManager với Application Context
        this.apiManager = LBApiManager.getInstance(AeonApplication.getContext());
    }
}
