/*
 * Acts as an RxJava consumer for both outcomes of a challenge page request, so one class can serve
 * as a subscription's success and error callbacks. A usable page goes to the view model with the
 * tab that asked for it. Every other outcome becomes a message or goes to the view model's error
 * handling.
 */
package challenge.home.listeners;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.ChallengesViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

// kind 0 handles the challenge list response, any other kind handles the error; tab is the list
// tab that asked for the page.
public final class ChallengeResponseConsumer implements Consumer {
    public final int kind;
    public final ChallengesViewModel viewModel;
    /**
     * Captured at construction and passed to appendChallenges with the page, so the result is tied
     * to the tab that made the request.
     */
    public final int tab;

    public ChallengeResponseConsumer(ChallengesViewModel viewModel, int kind, int tab) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.tab = tab;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BaseArrayLifeStyleModel baseArrayLifeStyleModel = (BaseArrayLifeStyleModel) obj;
                SingleLiveEvent singleLiveEvent = this.viewModel.messageEvent;
                // A null body posts the generic server-connection string resource. A failed result
                // or missing data posts the server's own message instead.
                if (baseArrayLifeStyleModel == null) {
                    singleLiveEvent.setValue(R.string.error_connect_server);
                    return;
                } else if (baseArrayLifeStyleModel.isSuccess() && baseArrayLifeStyleModel.getData() != null) {
                    ArrayList dataArray = baseArrayLifeStyleModel.getData().getDataArray();
                    this.viewModel.appendChallenges(this.tab, baseArrayLifeStyleModel.getData().getLastPage(), dataArray);
                    return;
                } else {
                    singleLiveEvent.setValue(baseArrayLifeStyleModel.getMessage());
                    return;
                }
            default:
                Throwable th = (Throwable) obj;
                this.viewModel.handleError(th);
                return;
        }
    }
}
