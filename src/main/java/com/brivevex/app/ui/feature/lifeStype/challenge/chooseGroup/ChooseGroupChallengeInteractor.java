/*
 * Holds the life-style API manager, which the constructor fetches once using the application
 * context, for the choose-group view model.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup;

import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.ui.AeonApplication;

public class ChooseGroupChallengeInteractor {

    public final LifeStyleApiManager apiManager;

    public ChooseGroupChallengeInteractor() {
        apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());
    }
}
