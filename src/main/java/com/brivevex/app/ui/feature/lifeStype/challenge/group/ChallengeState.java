/*
 * Pairs a challenge's state with the user's join state; joinStateLiveData carries values of this
 * type.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.group;

import com.brivevex.app.common.utils.Constants;

class ChallengeState {
    public Constants.ChallengeState challengeState;
    public JoinState joinState;
}
