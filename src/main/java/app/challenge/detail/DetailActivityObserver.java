/*
 * Forwards LiveData changes to static handlers on DetailChallengeLifeStyleActivity, with the index
 * choosing both the handler and the type the emitted value is cast to. One class serves several
 * observed streams, so each instance must be built with the index that matches the type its stream
 * emits.
 */
package app.challenge.detail;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.brivevex.app.common.utils.Constants;
import com.brivevex.app.network.lifeStyle.model.Challenge;
import com.brivevex.app.network.lifeStyle.model.Coin;
import com.brivevex.app.network.lifeStyle.model.Voucher;
import com.brivevex.app.ui.feature.lifeStype.challenge.details.DetailChallengeLifeStyleActivity;

import java.util.ArrayList;

public final class DetailActivityObserver implements Observer {
    /**
     * 0 expects a Boolean, 1 a ChallengeState, 2 and 7 an ArrayList, 3 a Voucher, 4 a Coin, 5 a
     * String, 6 a Challenge, and any other value a Pair. A value of another type throws
     * ClassCastException, while null passes every cast.
     */
    public final int index;

    public final DetailChallengeLifeStyleActivity activity;

    public DetailActivityObserver(DetailChallengeLifeStyleActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                DetailChallengeLifeStyleActivity.handleRegisterStateChanged(activity, (Boolean) obj);
                return;

            case 1:
                DetailChallengeLifeStyleActivity.handleChallengeStateChanged(activity, (Constants.ChallengeState) obj);
                return;
            case 2:
                // The raw ArrayList cast checks only the list class, not its elements.
                DetailChallengeLifeStyleActivity.handleCompleteTargets(activity, (ArrayList) obj);
                return;
            case 3:
                DetailChallengeLifeStyleActivity.handleCompleteAllTargetVoucher(activity, (Voucher) obj);
                return;
            case 4:
                DetailChallengeLifeStyleActivity.handleCompleteAllTargetCoin(activity, (Coin) obj);
                return;
            case 5:
                DetailChallengeLifeStyleActivity.handleVoucherOutOfStock(activity, (String) obj);
                return;
            case 6:
                DetailChallengeLifeStyleActivity.handleChallengeDetail(activity, (Challenge) obj);
                return;
            case 7:
                DetailChallengeLifeStyleActivity.handleTargetListChanged(activity, (ArrayList) obj);
                return;
            default:
                DetailChallengeLifeStyleActivity.handleGeneralProgressChanged(activity, (Pair) obj);
        }
    }
}
