/*
 * Gives the view model a handle to the lifestyle API manager, taken from getInstance with the
 * application context when the interactor is built.
 */
package com.brivevex.app.ui.feature.lifeStype.event;

import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.ui.AeonApplication;

public class HomeLifeStyleInteractor {
    public final LifeStyleApiManager apiManager;

    public HomeLifeStyleInteractor() {
        apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());
    }
}
