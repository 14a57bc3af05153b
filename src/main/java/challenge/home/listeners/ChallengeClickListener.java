/*
 * Routes a view click to one of three static handlers on the challenges activity, picked by the
 * kind fixed at construction, and passes the activity and clicked view along.
 */
package challenge.home.listeners;

import android.view.View;

import com.brivevex.app.ui.feature.lifeStype.challenge.home.ChallengesActivityLifeStyle;

// Forwards a click to the activity handler selected by kind.
public final class ChallengeClickListener implements View.OnClickListener {
    /**
     * 0 is the upcoming tab and 1 the registered tab; any other value, such as 2, runs the back
     * handler.
     */
    public final int kind;
    public final ChallengesActivityLifeStyle activity;

    public ChallengeClickListener(ChallengesActivityLifeStyle activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChallengesActivityLifeStyle.onUpcomingTabClick(this.activity, view);
                return;
            case 1:
                ChallengesActivityLifeStyle.onRegisteredTabClick(this.activity, view);
                return;
            default:
                ChallengesActivityLifeStyle.onBackClicked(this.activity, view);
                return;
        }
    }
}
