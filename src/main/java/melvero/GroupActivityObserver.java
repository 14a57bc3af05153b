/*
 * One LiveData observer class serves four streams of the detail activity, chosen by the integer
 * fixed at construction. Selector 0 forwards target progress lists, 1 forwards the challenge
 * detail model, 2 forwards the group list, and any other value forwards an Integer progress. Each
 * change is cast to the type its handler expects and passed on with the stored activity.
 */
package melvero;

import androidx.lifecycle.Observer;

import com.brivevex.app.network.lifeStyle.model.ChallengeModel;
import com.brivevex.app.ui.feature.lifeStype.challenge.group.DetailMelveRoLifeStyleActivity;

import java.util.ArrayList;

public final class GroupActivityObserver implements Observer {
    public final int selector;
    public final DetailMelveRoLifeStyleActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                DetailMelveRoLifeStyleActivity.forwardTargetProgress(this.activity, (ArrayList) obj);
                break;
            case 1:
                DetailMelveRoLifeStyleActivity.forwardDetailResponse(this.activity, (ChallengeModel) obj);
                break;
            case 2:
                DetailMelveRoLifeStyleActivity.updateGroupList(this.activity, (ArrayList) obj);
                break;
            // Every selector other than 0, 1 or 2 lands here, so the value is cast to Integer and
            // the cast throws if it is not one.
            default:
                DetailMelveRoLifeStyleActivity.updateProgress(this.activity, (Integer) obj);
                break;
        }
    }

    public GroupActivityObserver(DetailMelveRoLifeStyleActivity detailMelveRoLifeStyleActivity, int i) {
        this.selector = i;
        this.activity = detailMelveRoLifeStyleActivity;
    }
}
