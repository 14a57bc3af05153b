/*
 * Routes a LiveData change to one of three list handlers on the lifestyle home activity, picked by
 * the type given at construction: 0 for banners, 1 for events, any other value for challenges.
 */
package com.brivevex.app.ui.feature.lifeStype.event;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class ActivityObserver implements Observer {
    public final int type;
    public final HomeLifeStyleActivity activity;

    public ActivityObserver(HomeLifeStyleActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        // Each branch casts the value to a raw ArrayList; null passes the cast unchanged, and a
        // value that is not a list throws ClassCastException.
        switch (this.type) {
            case 0:
                // -> HomeLifeStyleActivity.handleBanners
                this.activity.handleBanners((ArrayList) obj);
                break;
            case 1:
                // -> HomeLifeStyleActivity.handleEvents
                this.activity.handleEvents((ArrayList) obj);
                break;
            default:
                // -> HomeLifeStyleActivity.handleChallenges
                this.activity.handleChallenges((ArrayList) obj);
                break;
        }
    }
}
