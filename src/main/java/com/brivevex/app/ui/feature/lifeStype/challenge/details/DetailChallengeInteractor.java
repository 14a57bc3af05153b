/*
 * Holds the challenge API manager, fetched once with the application context when the view model
 * is created.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.details;

import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.ui.AeonApplication;

public class DetailChallengeInteractor {

    public final LifeStyleApiManager api;

    public DetailChallengeInteractor() {
        api = LifeStyleApiManager.getInstance(AeonApplication.getContext());
    }
}
