/*
 * Turns one click listener class into one of three actions on the lifestyle home activity. The
 * type fixed at construction picks the action, so the back, events and challenges views can share
 * this class.
 */
package com.brivevex.app.ui.feature.lifeStype.event;

import android.view.View;

/**
 * Listener dùng để xử lý các click hoặc action đến View trong màn {@link HomeLifeStyleActivity}
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int type;
    public final HomeLifeStyleActivity activity;

    public ActivityClickListener(HomeLifeStyleActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Only 0 and 1 are matched; every other value, negative ones included, falls to the
        // challenges handler.
        switch (this.type) {
            case 0:
                // -> HomeLifeStyleActivity.onBackClick
                this.activity.onBackClick(view);
                break;
            case 1:
                // -> HomeLifeStyleActivity.onEventsClick
                this.activity.onEventsClick(view);
                break;
            default:
                // -> HomeLifeStyleActivity.onChallengesClick
                this.activity.onChallengesClick(view);
                break;
        }
    }
}
