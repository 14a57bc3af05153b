/*
 * Forwards a tap on one banner slide to the slider adapter's click listener, passing the id and
 * type of the challenge at the slide position fixed when this listener was built. The adapter's
 * list and listener are read at tap time, so a replaced list or listener applies without building
 * new listeners.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.home;

import android.view.View;

import com.brivevex.app.network.lifeStyle.model.Challenge;

public final class ChallengeSliderClickListener implements View.OnClickListener {
    public final ChallengeSliderAdapter adapter;
    public final int position;

    public ChallengeSliderClickListener(ChallengeSliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ChallengeSliderAdapter owner = this.adapter;
        OnClickChallengeListener l = owner.onClickListener;
        int position = this.position;
        // Nothing is sent when the adapter has no listener or the slot is null; the position must
        // still be a valid index into the adapter's current list when the tap happens.
        if (l != null && owner.challenges.get(position) != null) {
            l.onChallengeClick(
                    ((Challenge) owner.challenges.get(position)).getId(),
                    ((Challenge) owner.challenges.get(position)).getType(),
                    position
            );
        }
    }
}
