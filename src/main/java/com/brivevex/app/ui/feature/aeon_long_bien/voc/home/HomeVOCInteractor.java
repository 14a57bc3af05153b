/*
 * Holds the LifeStyleApiManager built from the application context, whose api field
 * HomeVOCViewModel uses to request tickets.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.home;

import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.ui.AeonApplication;

public class HomeVOCInteractor {

    public final LifeStyleApiManager apiManager;

    public HomeVOCInteractor() {
        apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());
    }
}
