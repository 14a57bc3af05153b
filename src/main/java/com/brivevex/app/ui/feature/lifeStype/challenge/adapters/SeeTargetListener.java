/*
 * Callback interface whose single method receives a selected ChallengeTarget.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.adapters;

import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;

public interface SeeTargetListener {
    void onTargetSelected(ChallengeTarget target);
}
