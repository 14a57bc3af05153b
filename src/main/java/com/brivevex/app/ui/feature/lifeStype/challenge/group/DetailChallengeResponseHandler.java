/*
 * Takes the challenge detail response and fills the detail view model's targets, challenge state
 * and join state. It then starts whatever follow-up work that state needs: a fitness permission
 * and data request, a ranking load, or a team list request. All work goes through the view model's
 * fields and LiveData, and nothing is kept on this object. The combined state is published last,
 * after every branch has set both values, so observers see a pair computed from the same response.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.group;

import com.brivevex.app.R;
import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.common.utils.Constants;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.ChallengeModel;
import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;
import com.brivevex.app.network.lifeStyle.model.RegisterTeamChallenge;
import com.brivevex.app.network.lifeStyle.model.RegistrationInformationChallenge;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitActionRequestCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import melvero.ViewModelConsumer;
import melvero.ViewModelAction;

/**
 * Turns the challenge detail response into view-model state. The challenge state comes from the
 * current time against start and finish, and the join state from the registration info. Both are
 * published last to joinStateLiveData.
 */
public final class DetailChallengeResponseHandler implements Consumer {
    /**
     * The view model whose fields, LiveData and disposables each branch of accept writes to.
     */
    public final DetailMelveRoViewModel viewModel;

    public DetailChallengeResponseHandler(DetailMelveRoViewModel detailMelveRoViewModel) {
        this.viewModel = detailMelveRoViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The emitted value is cast without a check, so a response of another type throws
        // ClassCastException here.
        BaseObjectLifeStyleModel baseObjectLifeStyleModel = (BaseObjectLifeStyleModel) obj;
        DetailMelveRoViewModel detailMelveRoViewModel = this.viewModel;
        SingleLiveEvent singleLiveEvent = detailMelveRoViewModel.messageEvent;
        // A null response shows the generic connection error and leaves all view-model state as it
        // was.
        if (baseObjectLifeStyleModel == null) {
            singleLiveEvent.setValue(R.string.error_connect_server);
            return;
        }
        // A successful response whose data is null falls through to the return after this block,
        // so nothing is published and no message is shown.
        if (baseObjectLifeStyleModel.isSuccess()) {
            if (baseObjectLifeStyleModel.getData() != null) {
                ChallengeModel challengeModel = (ChallengeModel) baseObjectLifeStyleModel.getData();
                ArrayList<ChallengeTarget> targets = challengeModel.getTargets();
                // The targets are kept on the view model because the completed-challenge branch
                // below edits this list in place.
                detailMelveRoViewModel.targets = targets;
                detailMelveRoViewModel.challengeLiveData.setValue(challengeModel);
                detailMelveRoViewModel.notifyEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
                detailMelveRoViewModel.targetsLiveData.setValue(challengeModel.getTargets());
                // Start and finish are parsed from the model's strings and compared with the
                // device clock taken just below.
                Date dateParseDateTime = DateTimeUtil.parseDateTime(challengeModel.getStartAt());
                Date dateParseDateTime2 = DateTimeUtil.parseDateTime(challengeModel.getFinishAt());
                Date time = Calendar.getInstance().getTime();
                // The start check comes before the finish check, so a registered user still gets
                // UPCOMING before the start. Date.before and Date.after are strict, so the exact
                // start or finish instant counts as running. For example, with start 10:00, finish
                // 12:00 and now 11:00, a registration gives PARTICIPATING and none gives
                // HAPPENING.
                if (time.before(dateParseDateTime)) {
                    detailMelveRoViewModel.challengeState = Constants.ChallengeState.UPCOMING;
                } else if (time.after(dateParseDateTime2)) {
                    detailMelveRoViewModel.challengeState = Constants.ChallengeState.EXPIRED;
                } else {
                    detailMelveRoViewModel.challengeState = challengeModel.getRegistrationInformation() == null ? Constants.ChallengeState.HAPPENING : Constants.ChallengeState.PARTICIPATING;
                }
                // Before the start the join state is always NOT_JOIN, and neither the registration
                // nor the ranking is looked at.
                if (detailMelveRoViewModel.challengeState == Constants.ChallengeState.UPCOMING) {
                    detailMelveRoViewModel.joinState = JoinState.NOT_JOIN;
                } else {
                    RegistrationInformationChallenge registrationInformation = challengeModel.getRegistrationInformation();
                    if (registrationInformation != null) {
                        RegisterTeamChallenge team = registrationInformation.getTeam();
                        // A registration without a team gives status -1, which no branch below
                        // matches, so it stays NOT_JOIN.
                        int status = team != null ? team.getStatus() : -1;
                        // A completed registration sets progress to 100 and COMPLETED, whatever
                        // the team status is.
                        if (registrationInformation.getIsCompleted()) {
                            detailMelveRoViewModel.progressLiveData.setValue(100);
                            detailMelveRoViewModel.joinState = JoinState.COMPLETED;
                            // While the challenge is not expired, step or calorie targets ask the
                            // screen for fitness permission and data with the SUBSCRIBE code. A
                            // listener is also stored under the fixed key "DetailMelveRoViewModel"
                            // so fitness results reach this view model.
                            if (detailMelveRoViewModel.repository.hasStepOrCalorieTarget(challengeModel.getTargets()) && detailMelveRoViewModel.challengeState != Constants.ChallengeState.EXPIRED) {
                                StepCaloriesState.RequestPermissionAndFetData requestPermissionAndFetData = new StepCaloriesState.RequestPermissionAndFetData();
                                requestPermissionAndFetData.requestCode = FitActionRequestCode.SUBSCRIBE;
                                detailMelveRoViewModel.challengeStateEvent.setValue(requestPermissionAndFetData);
                                detailMelveRoViewModel.fitnessApi.listeners.put("DetailMelveRoViewModel", new MelveRoFitnessListener(detailMelveRoViewModel));
                            } else {
                                // Completed challenge without step or calorie targets: mark every target as fully reached
                                for (int i = 0; i < detailMelveRoViewModel.targets.size(); i++) {
                                    ChallengeTarget challengeTarget = detailMelveRoViewModel.targets.get(i);
                                    // Setting each count to its minimum point makes the target
                                    // read as reached. Only the parent target gets the complete
                                    // flag, and child targets only get their counts.
                                    detailMelveRoViewModel.targets.get(i).setCount(detailMelveRoViewModel.targets.get(i).getMinPoint());
                                    detailMelveRoViewModel.targets.get(i).setCompleteChallenge(true);
                                    if (challengeTarget.getTargetChildren().size() > 0) {
                                        for (int i2 = 0; i2 < challengeTarget.getTargetChildren().size(); i2++) {
                                            detailMelveRoViewModel.targets.get(i).getTargetChildren().get(i2).setCount(detailMelveRoViewModel.targets.get(i).getTargetChildren().get(i2).getMinPoint());
                                        }
                                    }
                                }
                            }
                        } else {
                            // NOT_JOIN is the default, and the team status may override it: 0
                            // gives REVIEWING, 1 gives JOINED_UN_COMPLETED, and 2 or any other
                            // value leaves NOT_JOIN.
                            detailMelveRoViewModel.joinState = JoinState.NOT_JOIN;
                            if (status != 0) {
                                if (status != 1) {
                                    if (status == 2) {
                                        detailMelveRoViewModel.joinState = JoinState.NOT_JOIN;
                                    }
                                } else {
                                    detailMelveRoViewModel.joinState = JoinState.JOINED_UN_COMPLETED;
                                    ArrayList<ChallengeTarget> targets2 = challengeModel.getTargets();
                                    // Step and calorie progress comes from fitness data. Other
                                    // targets are checked for completion through
                                    // checkCompleteChallenge.
                                    if (DetailMelveRoRepository.hasStepOrCalorieTarget(targets2) && detailMelveRoViewModel.challengeState != Constants.ChallengeState.EXPIRED) {
                                        StepCaloriesState.RequestPermissionAndFetData requestPermissionAndFetData2 = new StepCaloriesState.RequestPermissionAndFetData();
                                        requestPermissionAndFetData2.requestCode = FitActionRequestCode.SUBSCRIBE;
                                        detailMelveRoViewModel.challengeStateEvent.setValue(requestPermissionAndFetData2);
                                        detailMelveRoViewModel.fitnessApi.listeners.put("DetailMelveRoViewModel", new MelveRoFitnessListener(detailMelveRoViewModel));
                                    } else {
                                        detailMelveRoViewModel.checkCompleteChallenge();
                                    }
                                }
                            } else {
                                detailMelveRoViewModel.joinState = JoinState.REVIEWING;
                            }
                        }
                        // Ranking is loaded for any registration on a challenge that has started,
                        // whatever join state was chosen.
                        detailMelveRoViewModel.loadRanking(challengeModel.getId());
                    } else {
                        // Without a registration the user has not joined, and no ranking is
                        // loaded.
                        detailMelveRoViewModel.joinState = JoinState.NOT_JOIN;
                    }
                }
                // Signed-in users who have not joined yet get the list of teams they can join
                if (detailMelveRoViewModel.joinState == JoinState.NOT_JOIN && SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
                    // The team request runs on the io scheduler and delivers on the main thread.
                    // Its Disposable goes into the view model's disposables, and the view model's
                    // own callbacks handle subscribe, finish, success and error.
                    detailMelveRoViewModel.disposables.add(detailMelveRoViewModel.repository.apiManager.api.getListChallengeTeam(challengeModel.getId(), 1, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ViewModelConsumer(detailMelveRoViewModel, 14)).doFinally(new ViewModelAction(detailMelveRoViewModel, 5)).subscribe(new ViewModelConsumer(detailMelveRoViewModel, 1), new ViewModelConsumer(detailMelveRoViewModel, 2)));
                }
                // A new ChallengeState object is posted each time, built from the values decided
                // above.
                MutableLiveData<ChallengeState> mutableLiveData = detailMelveRoViewModel.joinStateLiveData;
                JoinState joinState = detailMelveRoViewModel.joinState;
                Constants.ChallengeState challengeState = detailMelveRoViewModel.challengeState;
                ChallengeState challengeState2 = new ChallengeState();
                challengeState2.joinState = joinState;
                challengeState2.challengeState = challengeState;
                mutableLiveData.setValue(challengeState2);
                return;
            }
            return;
        }
        // A failed response shows the server's message.
        singleLiveEvent.setValue(baseObjectLifeStyleModel.getMessage());
    }
}
