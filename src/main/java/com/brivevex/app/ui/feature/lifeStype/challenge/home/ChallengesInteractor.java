/*
 * Holds the LifeStyleApiManager instance obtained with the application context; the view model
 * makes its challenge API calls through it.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.home;

import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.ui.AeonApplication;

public class ChallengesInteractor {
    public final LifeStyleApiManager api;

    public ChallengesInteractor() {
        api = LifeStyleApiManager.getInstance(AeonApplication.getContext());
    }
}
