/*
 * Routes clicks on the detail activity's views to one of four static handlers by a selector set at
 * construction: 0 register member, 1 fitness, 2 back, and any other value join. The clicked view
 * is forwarded unchanged alongside the stored activity.
 */
package melvero;

import android.view.View;

import com.brivevex.app.ui.feature.lifeStype.challenge.group.DetailMelveRoLifeStyleActivity;

public final class GroupClickListener implements View.OnClickListener {
    public final int selector;
    public final DetailMelveRoLifeStyleActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                DetailMelveRoLifeStyleActivity.onRegisterMemberClick(this.activity, view);
                break;
            case 1:
                DetailMelveRoLifeStyleActivity.onFitnessClick(this.activity, view);
                break;
            case 2:
                DetailMelveRoLifeStyleActivity.onBackClick(this.activity, view);
                break;
            // Selector 3 and every other value outside 0 to 2 reach the join handler.
            default:
                DetailMelveRoLifeStyleActivity.onJoinClick(this.activity, view);
                break;
        }
    }

    public GroupClickListener(DetailMelveRoLifeStyleActivity detailMelveRoLifeStyleActivity, int i) {
        this.selector = i;
        this.activity = detailMelveRoLifeStyleActivity;
    }
}
