/*
 * Reports the group challenge a user picked, identified by team id.
 */
package com.brivevex.app.ui.feature.lifeStype.listener;

public interface ChooseGroupChallengeListener {
    void onGroupChallengeChosen(int teamId);
}
