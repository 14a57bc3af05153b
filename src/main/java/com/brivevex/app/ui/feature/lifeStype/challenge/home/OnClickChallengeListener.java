/*
 * Callback for a challenge tap, carrying its id, type and position.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.home;

public interface OnClickChallengeListener {
    void onChallengeClick(int id, int type, int position);
}
