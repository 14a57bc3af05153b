/*
 * Routes a LiveData change to one of four static handlers on the challenges activity, picked by
 * the kind fixed at construction. The value is cast to the type that handler takes, so each
 * instance must observe matching data.
 */
package challenge.home.listeners;

import androidx.lifecycle.Observer;

import com.brivevex.app.ui.feature.lifeStype.challenge.home.ChallengesActivityLifeStyle;

import java.util.ArrayList;

// Forwards a LiveData change to the activity handler selected by kind.
public final class ChallengeActivityObserver implements Observer {
    /**
     * 0 is banners, 1 the challenge list, 2 the refreshing flag; any other value, such as 3,
     * selects the tab handler.
     */
    public final int kind;
    public final ChallengesActivityLifeStyle activity;

    public ChallengeActivityObserver(ChallengesActivityLifeStyle activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ChallengesActivityLifeStyle.updateBanners(this.activity, (ArrayList) obj);
                return;
            case 1:
                ChallengesActivityLifeStyle.submitChallengeList(this.activity, (ArrayList) obj);
                return;
            case 2:
                ChallengesActivityLifeStyle.onRefreshingChanged(this.activity, (Boolean) obj);
                return;
            default:
                ChallengesActivityLifeStyle.onTabSelected(this.activity, (Integer) obj);
                return;
        }
    }
}
