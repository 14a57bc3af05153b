/*
 * Observes a list-valued LiveData and hands each new list, together with a list captured at
 * construction, to the activity's group-ranking handler for selector 0 or to its personal-ranking
 * handler for any other selector.
 */
package melvero;

import androidx.lifecycle.Observer;

import com.brivevex.app.ui.feature.lifeStype.challenge.group.DetailMelveRoLifeStyleActivity;

import java.util.ArrayList;

public final class GroupListObserver implements Observer {
    public final int selector;
    public final DetailMelveRoLifeStyleActivity activity;
    /**
     * The same list reference is passed on every emission, so any change a handler makes to it is
     * visible on the next one.
     */
    public final ArrayList items;

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                DetailMelveRoLifeStyleActivity.updateGroupRanking(this.activity, this.items, (ArrayList) obj);
                return;
            default:
                DetailMelveRoLifeStyleActivity.updatePersonalRanking(this.activity, this.items, (ArrayList) obj);
                return;
        }
    }

    public GroupListObserver(DetailMelveRoLifeStyleActivity detailMelveRoLifeStyleActivity, ArrayList arrayList, int i) {
        this.selector = i;
        this.activity = detailMelveRoLifeStyleActivity;
        this.items = arrayList;
    }
}
