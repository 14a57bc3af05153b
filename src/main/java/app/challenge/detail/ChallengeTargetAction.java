/*
 * Turns the current value of a step counter into a TargetChallengeRequest for one challenge
 * target, queues it on a view model, and submits once every current target has a request. The
 * index picks the view model kind: 0 uses DetailChallengeViewModel's challenge and
 * selectedTargets, and any other value uses DetailMelveRoViewModel's challengeLiveData and
 * requestTargets. Because the list lives on the view model, runs made for different positions add
 * to one list, and the submit call follows the run that fills it.
 */
package app.challenge.detail;

import android.util.Log;

import com.brivevex.app.network.lifeStyle.model.CurrentTarget;
import com.brivevex.app.network.lifeStyle.model.request.TargetChallengeRequest;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.feature.lifeStype.challenge.details.DetailChallengeViewModel;
import com.brivevex.app.ui.feature.lifeStype.challenge.group.DetailMelveRoViewModel;

import io.reactivex.functions.Action;

import java.util.concurrent.atomic.AtomicInteger;

public final class ChallengeTargetAction implements Action {
    /**
     * viewModel must be the class this value selects, or the cast in run() throws
     * ClassCastException.
     */
    public final int index;
    public final BaseViewModel viewModel;
    /**
     * Index into the challenge's current targets; it must be in range, or get() throws
     * IndexOutOfBoundsException.
     */
    public final int position;
    /**
     * Read but never changed here; its value at run time becomes the request's count.
     */
    public final AtomicInteger counter;

    public ChallengeTargetAction(BaseViewModel viewModel, int position, AtomicInteger counter, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.position = position;
        this.counter = counter;
    }

    @Override
    public final void run() {

        switch (this.index) {
            case 0:
                DetailChallengeViewModel viewModel = (DetailChallengeViewModel) this.viewModel;
                DetailChallengeViewModel detailChallengeViewModel = (DetailChallengeViewModel) this.viewModel;
                // If challenge holds null, this line throws NullPointerException.
                CurrentTarget currentTarget = detailChallengeViewModel.challenge.getValue().getCurrentTargets().get(this.position);
                Integer targetId = currentTarget.getTargetId();
                int count = counter.get();
                // The float product is truncated toward zero by the int cast: a counter of 1234
                // gives 61.7, which is stored as 61.
                int uploadedVal = (int) (0.05F * counter.get());
                TargetChallengeRequest targetRequest = new TargetChallengeRequest(
                        targetId,
                        count,
                        uploadedVal);

                // Adds without looking for an earlier request for the same target, so a repeated
                // run counts twice toward the size test below; only the add that makes the sizes
                // equal triggers the submit.
                viewModel.selectedTargets.add(targetRequest);
                // submit once every current target has a request
                if (viewModel.challenge.getValue().getCurrentTargets().size() == viewModel.selectedTargets.size()) {
                    viewModel.submitTargetProgress();
                }
                Log.d("Complete", "getSteps: " + counter.get());

                return;
            default:
                // Group variant: the same request, collected in requestTargets and submitted
                // through checkCompleteChallenge.
                DetailMelveRoViewModel viewModel2 = (DetailMelveRoViewModel) this.viewModel;
                DetailMelveRoViewModel model2 = (DetailMelveRoViewModel) this.viewModel;
                CurrentTarget currentTarget2 = model2.challengeLiveData.getValue().getCurrentTargets().get(this.position);
                Integer targetId2 = currentTarget2.getTargetId();
                int count2 = counter.get();
                int uploadedVal2 = (int) (0.05F * counter.get());
                TargetChallengeRequest targetRequest2 = new TargetChallengeRequest(
                        targetId2,
                        count2,
                        uploadedVal2);
                viewModel2.requestTargets.add(targetRequest2);
                // Same size rule as the first branch, checked against requestTargets.
                if (model2.challengeLiveData.getValue().getCurrentTargets().size() == viewModel2.requestTargets.size()) {
                    viewModel2.checkCompleteChallenge();
                }
                Log.d("Complete", "getSteps: " + counter.get());
        }
    }
}
