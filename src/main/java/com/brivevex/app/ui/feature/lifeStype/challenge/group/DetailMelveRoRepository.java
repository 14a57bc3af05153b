/*
 * Gives the challenge detail view model its lifestyle API client, built from the application
 * context, and checks whether a challenge's targets include step or calorie goals.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.group;

import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;
import com.brivevex.app.ui.AeonApplication;

import java.util.ArrayList;

public class DetailMelveRoRepository {

    public final LifeStyleApiManager apiManager;

    public DetailMelveRoRepository() {
        apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());
    }

    /**
     * Returns true at the first target whose type is "foot_print" or "calo", and false for an
     * empty list; each target's type must be non-null.
     */
    public static boolean hasStepOrCalorieTarget(ArrayList<ChallengeTarget> targets) {
        for (int i = 0; i < targets.size(); i++) {
            ChallengeTarget target = targets.get(i);
            String targetType = target.getTarget();
            if (targetType.equals("foot_print") || targetType.equals("calo")) {
                return true;
            }
        }
        return false;
    }

}
