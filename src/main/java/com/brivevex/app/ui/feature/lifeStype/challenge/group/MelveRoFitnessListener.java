/*
 * Fitness callback for the challenge detail screen. When the fitness connection is ready, it reads
 * the step count for each current target's start-to-finish window and passes the result to
 * ChallengeTargetAction with that target's index. It does nothing unless a challenge is loaded
 * with registration information and at least one current target, and fitnessApi is not null. Read
 * errors and connection errors are both shown through the view model's messageEvent.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.group;

import android.util.Log;

import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.network.lifeStyle.model.ChallengeModel;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitnessApi;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitnessInitListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicInteger;

import app.fitness.StepCountSubscriber;
import app.challenge.detail.StepCountConsumer;
import app.challenge.detail.ChallengeTargetAction;

class MelveRoFitnessListener implements FitnessInitListener {
    public final DetailMelveRoViewModel viewModel;

    public MelveRoFitnessListener(DetailMelveRoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onReady() {
        ChallengeModel challenge = viewModel.challengeLiveData.getValue();
        // All four checks must pass; otherwise no step reading starts.
        if (challenge != null && challenge.getRegistrationInformation() != null && challenge.getCurrentTargets() != null && challenge.getCurrentTargets().size() > 0) {
            FitnessApi api = viewModel.fitnessApi;
            if (api != null) {
                for (int i = 0; i < challenge.getCurrentTargets().size(); i++) {
                    // Targets missing a start or finish time are skipped, but i stays their
                    // position in getCurrentTargets, so the index given to the action still
                    // matches the list.
                    if (challenge.getCurrentTargets().get(i) != null && challenge.getCurrentTargets().get(i).getStartAt() != null &&
                            challenge.getCurrentTargets().get(i).getFinishAt() != null) {
                        // Milliseconds become whole seconds by integer division; for example,
                        // 90,500 ms becomes 90.
                        long startDate = DateTimeUtil.parseDateTime(challenge.getCurrentTargets().get(i).getStartAt()).getTime() / 1000;
                        long endDate = DateTimeUtil.parseDateTime(challenge.getCurrentTargets().get(i).getFinishAt()).getTime() / 1000;
                        // A new counter is made for each target, so the windows never share a
                        // count; the same instance goes to both the consumer and the completion
                        // action.
                        final AtomicInteger step = new AtomicInteger();

                        Disposable disposable = Observable.create(new StepCountSubscriber(api, startDate, endDate))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new StepCountConsumer(step, 1),
                                        throwable -> {
                                            Log.e("Error", "getSteps: ", throwable);
                                            viewModel.messageEvent.setValue(throwable.getMessage());
                                        },
                                        new ChallengeTargetAction(viewModel, i, step, 1));

                        // Kept in the view model's disposables alongside its network requests.
                        viewModel.disposables.add(disposable);
                    }
                }
            }
        }
    }

    @Override
    public void onError(String msg) {
        Log.d("TAG", "onConnectError: ");
        // Passes the connection error text to the screen unchanged.
        viewModel.messageEvent.setValue(msg);
    }
}
