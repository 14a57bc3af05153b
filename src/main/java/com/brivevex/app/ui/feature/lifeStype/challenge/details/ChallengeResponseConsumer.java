/*
 * Handles the result of the two challenge requests in the detail view model by writing the outcome
 * into that view model's LiveData fields and calling its methods. The kind given at construction
 * picks the branch. With kind 0 it handles the detail response: it stores the challenge,
 * recomputes its state, and then either refreshes the target list, marks the targets completed,
 * waits for the fitness API to read step counts, or submits target progress. With any other kind
 * it handles the join response: it reports success, membership failure, phone verification or a
 * server message.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.details;

import app.challenge.detail.ChallengeTargetAction;
import app.challenge.detail.StepCountConsumer;
import app.fitness.StepCountSubscriber;
import android.util.Log;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.Constants;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.Challenge;
import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;
import com.brivevex.app.network.lifeStyle.model.CurrentTarget;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitActionRequestCode;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitnessApi;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitnessInitListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Handles the challenge detail response (kind 0) and the join challenge response (other kinds).
 */
public final class ChallengeResponseConsumer implements Consumer {

    /**
     * Receives every outcome through its LiveData fields and methods; the consumer keeps no state
     * beyond this reference and the kind.
     */
    private final DetailChallengeViewModel viewModel;
    /**
     * loadChallengeDetail passes 0 and joinChallenge passes 1; any value other than 0 takes the
     * join branch.
     */
    private final int kind;

    public ChallengeResponseConsumer(DetailChallengeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0: {
                BaseObjectLifeStyleModel response2 = (BaseObjectLifeStyleModel) arg;
                // A null response counts as a connection failure and is reported through a string
                // resource id, not a server message.
                if (response2 == null) {
                    viewModel.messageEvent.setValue(R.string.error_connect_server);
                } else if (response2.isSuccess() && response2.getData() != null) {
                    Challenge data = (Challenge) response2.getData();
                    // The targets are stored before the challenge LiveData is set, because
                    // setValue notifies active observers right away and they may read the view
                    // model.
                    viewModel.challengeTargets = data.getTargets();
                    viewModel.challenge.setValue(data);
                    // This has to run before the UPCOMING test below, because that test reads the
                    // challengeState it writes.
                    viewModel.updateChallengeState(data, data.getRegistrationInformationChallenge() != null);
                    if (data.getRegistrationInformationChallenge() != null) {
                        // A completed registration forces every target to completed, but the
                        // method still goes on and may also submit progress.
                        if (data.getRegistrationInformationChallenge().getIsCompleted()) {
                            viewModel.markTargetsCompleted();
                        }
                        if (data.getTargets() != null) {
                            // Cross check foot_print and calo first
                            for (ChallengeTarget target : data.getTargets()) {
                                // The first foot_print or calo target decides the path, and each
                                // inner branch returns, so later targets are never checked; if no
                                // target matches, the loop ends and progress is submitted at 121.
                                if (target.getTarget().equals("foot_print") || target.getTarget().equals("calo")) {
                                    // For a challenge that has not started, the list is only
                                    // refreshed: no fitness data is read and no progress is sent.
                                    if (viewModel.challenge.getValue() != null
                                            && viewModel.challengeState.getValue() == Constants.ChallengeState.UPCOMING) {
                                        viewModel.notifyTargetsChanged();
                                        return;
                                    }
                                    // getFinishAtLongTime is compared with
                                    // System.currentTimeMillis(), so it is treated as epoch
                                    // milliseconds; a finished challenge skips fitness work and
                                    // submits progress at once.
                                    if (viewModel.challenge.getValue() != null
                                            && viewModel.challenge.getValue().getFinishAtLongTime() > System.currentTimeMillis()) {
                                        FitActionRequestCode requestCode = FitActionRequestCode.SUBSCRIBE;
                                        StepCaloriesState.RequestPermissionAndFetData state = new StepCaloriesState.RequestPermissionAndFetData();
                                        state.requestCode = requestCode;
                                        // The SUBSCRIBE request reaches the activity through the
                                        // stepCaloriesState SingleLiveEvent and
                                        // ChallengeStateObserver kind 0, so the UI can ask for
                                        // fitness permission.
                                        viewModel.stepCaloriesState.setValue(state);

                                        FitnessApi api = viewModel.fitnessApi;

                                        // The listener reads challenge again when it runs, so it
                                        // sees the value current at that time, not the response
                                        // handled here.
                                        FitnessInitListener ready1 = new FitnessInitListener() {
                                            @Override
                                            public void onReady() {
                                                Challenge challengeData = viewModel.challenge.getValue();
                                                // If the registration start, the current targets or
                                                // the challenge itself is missing, progress is
                                                // submitted without step data.
                                                if (challengeData == null || challengeData.getRegistrationInformationChallenge() == null
                                                        || challengeData.getRegistrationInformationChallenge().getStartDoingAt() == null
                                                        || challengeData.getCurrentTargets() == null
                                                        || challengeData.getCurrentTargets().size() <= 0) {
                                                    viewModel.submitTargetProgress();
                                                    return;
                                                }
                                                for (int i = 0; i < challengeData.getCurrentTargets().size(); i++) {
                                                    CurrentTarget current_target = challengeData.getCurrentTargets().get(i);
                                                    if (current_target != null
                                                            && current_target.getStartAt() != null
                                                            && current_target.getFinishAt() != null) {
                                                        // The parsed times are cut from milliseconds to
                                                        // whole seconds; for example 1,700,000,000,999 ms
                                                        // becomes 1,700,000,000.
                                                        long startTime = DateTimeUtil.parseDateTime(challengeData.getCurrentTargets().get(i).getStartAt()).getTime() / 1000L;
                                                        long endTime = DateTimeUtil.parseDateTime(challengeData.getCurrentTargets().get(i).getFinishAt()).getTime() / 1000L;
                                                        // One counter is made per target and handed to both
                                                        // the item consumer and the completion action, so
                                                        // the action sees what the consumer recorded for
                                                        // target index i.
                                                        final AtomicInteger stepCount = new AtomicInteger();
                                                        FitnessApi fitnessApi = viewModel.fitnessApi;
                                                        // The step query runs on the io scheduler and its
                                                        // results come back on the main thread, where
                                                        // LiveData setValue is allowed.
                                                        Disposable countSteps = Observable.create(new StepCountSubscriber(fitnessApi, startTime, endTime))
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(new StepCountConsumer(stepCount, 0),
                                                                        throwable -> Log.d("Error", "getSteps: "),
                                                                        new ChallengeTargetAction(viewModel, i, stepCount, 0));
                                                        // Each query joins the view model's disposables, so
                                                        // it is tracked with its other requests.
                                                        viewModel.disposables.add(countSteps);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(String message) {
                                                viewModel.submitTargetProgress();
                                            }
                                        };

                                        // The listener is only stored under a fixed key, not
                                        // called here; progress for this path is handled only when
                                        // the fitness API later invokes onReady or onError.
                                        api.listeners.put("DetailChallengeViewModel", ready1);
                                        return;
                                    } else {
                                        viewModel.submitTargetProgress();
                                        return;
                                    }
                                }
                            }
                            viewModel.submitTargetProgress();
                        } else {
                            viewModel.submitTargetProgress();
                        }
                    } else {
                        // A user who is not registered gets a list refresh only, with no
                        // completion marking or progress submission.
                        viewModel.notifyTargetsChanged();
                    }
                } else {
                    // This covers both a failed response and a successful one with no data; either
                    // way the server's message is shown.
                    viewModel.messageEvent.setValue(response2.getMessage());
                }
                return;
            }
            default: {
                BaseObjectLifeStyleModel result = (BaseObjectLifeStyleModel) arg;
                if (result == null) {
                    viewModel.messageEvent.setValue(R.string.error_connect_server);
                } else if (result.isSuccess()) {
                    viewModel.actionState.setValue(new DetailChallengeActionState.RegisterSuccess());
                    viewModel.updateChallengeState(viewModel.challenge.getValue(), true);
                    viewModel.loadChallengeDetail(viewModel.challengeId);
                } else if (!SharedPreferencesUtil.getInstance().isPhoneVerificationRequired(result)) {
                    if (result.getCode() == 44) {
                        viewModel.actionState.setValue(new DetailChallengeActionState.RegisterFailByMembership());
                    } else {
                        viewModel.messageEvent.setValue(result.getMessage());
                    }
                } else {
                    viewModel.actionState.setValue(new DetailChallengeActionState.PhoneVerificationRequired());
                }
                return;
            }
        }
    }
}
