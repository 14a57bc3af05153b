/*
 * Holds the state of a group challenge detail screen as LiveData and one-shot events, fed by the
 * lifestyle API through the repository. loadChallenge fetches the challenge in the chosen language
 * and resets the targets to submit. loadRanking fetches group and personal rankings side by side.
 * checkCompleteChallenge posts the challenge id with requestTargets. updateCompletedTargets merges
 * the server's completed targets into targets and recomputes completeCount and the progress
 * percentage. Every request runs on the io scheduler, delivers on the main thread and is kept in
 * the shared disposables.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.group;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.common.utils.Constants;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.network.lifeStyle.model.ChallengeModel;
import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;
import com.brivevex.app.network.lifeStyle.model.GroupModel;
import com.brivevex.app.network.lifeStyle.model.MyTeamMember;
import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.model.ChallengeRankObject;
import com.brivevex.app.network.lifeStyle.model.request.GroupCheckCompleteRequest;
import com.brivevex.app.network.lifeStyle.model.request.TargetChallengeRequest;
import com.brivevex.app.network.lifeStyle.model.response.GroupCheckCompleteResponse;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitnessApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

import melvero.ViewModelConsumer;
import melvero.ViewModelAction;

public class DetailMelveRoViewModel extends BaseViewModel {

    /**
     * checkCompleteChallenge reads the id from here, so a challenge must be set before it is
     * called; the fitness listener also reads it.
     */
    public final MutableLiveData<ChallengeModel> challengeLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ChallengeRankObject>> rankingLiveData = new MutableLiveData<>();
    /**
     * Starts as an empty list rather than null.
     */
    public final MutableLiveData<ArrayList<GroupModel>> memberListLiveData = new MutableLiveData<>(new ArrayList<>());
    /**
     * Percentage from 0 to 100, truncated, written only by updateCompletedTargets.
     */
    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    public final MutableLiveData<ChallengeState> joinStateLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ChallengeRankObject>> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ChallengeTarget>> targetsLiveData = new MutableLiveData<>();
    public final SingleLiveEvent<DetailMelveRoActionState> actionEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent notifyEvent = new SingleLiveEvent<>();
    /**
     * Starts as false.
     */
    public final MutableLiveData<Boolean> completeFlagLiveData = new MutableLiveData<>(false);

    public FitnessApi fitnessApi;
    public DetailMelveRoRepository repository;
    /**
     * Edited in place and posted by updateCompletedTargets; it must be non-null then, and every
     * target must return a non-null children list.
     */
    public ArrayList<ChallengeTarget> targets;
    public Constants.ChallengeState challengeState;
    public JoinState joinState;
    public final SingleLiveEvent<StepCaloriesState> challengeStateEvent = new SingleLiveEvent<>();

    /**
     * Number of reached targets and children counted by the last updateCompletedTargets that had
     * completed targets.
     */
    public int completeCount = 0;
    /** Team points at which the ranking refreshes the team's target progress; 0 refreshes it on every ranking. */
    public int targetPoint;
    /**
     * Sent as is by checkCompleteChallenge; each loadChallenge replaces it with a new empty list.
     */
    public ArrayList<TargetChallengeRequest> requestTargets = new ArrayList<>();

    public DetailMelveRoViewModel() {
        // Allocated but never stored
        new MutableLiveData<>(new ArrayList<>());
        // onCleared sets this to null, so the load and check methods fail if they are called after
        // clearing.
        repository = new DetailMelveRoRepository();
    }

    /**
     * Linear scan that returns the first entry with a matching id, skips entries with a null id,
     * and returns null when nothing matches.
     */
    public static ChallengeTarget findTargetById(int id, ArrayList<ChallengeTarget> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() != null && list.get(i).getId().intValue() == id) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Needs challengeLiveData to hold a value, or getValue().getId() throws; success and failure
     * go to separate consumers on this view model.
     */
    public final void checkCompleteChallenge() {
        GroupCheckCompleteRequest request = new GroupCheckCompleteRequest();
        request.setChallengeId(challengeLiveData.getValue().getId());
        request.setChallengeId(challengeLiveData.getValue().getId());
        request.setTargets(requestTargets);
        Disposable disposable = repository.apiManager.api.postCheckCompleteChallenge(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new ViewModelAction(this, 0))
                .subscribe(new ViewModelConsumer(this, 3), new ViewModelConsumer(this, 4));
        disposables.add(disposable);
    }

    /**
     * Starts a new set of targets to submit and then fetches the challenge; the response goes to
     * DetailChallengeResponseHandler.
     */
    public final void loadChallenge(int challengeId) {
        requestTargets = new ArrayList<>();
        DetailMelveRoRepository repository = this.repository;
        String language;
        // The language is "lang_code" when it is saved; otherwise it is "language_key", falling
        // back to the device language, such as "en".
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            language = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            SharedPreferencesUtil util = SharedPreferencesUtil.getInstance();
            String defaultLanguage = Locale.getDefault().getLanguage();
            language = util.preferences.getString("language_key", defaultLanguage);
        }
        Disposable disposable = repository.apiManager.api.getChallenge(challengeId, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ViewModelConsumer(this, 12))
                .doFinally(new ViewModelAction(this, 4))
                .subscribe(new DetailChallengeResponseHandler(this), new ViewModelConsumer(this, 13));
        disposables.add(disposable);
    }

    /**
     * Fires two independent requests, one for the group ranking and one for the personal ranking.
     * Each has its own subscribe, error and finally handlers, so they may finish in either order.
     */
    public final void loadRanking(int challengeId) {
        DetailMelveRoRepository repository = this.repository;
        String language = LocaleManager.getInstance().getSavedLanguage();
        Disposable disposable = repository.apiManager.api.getGroupRanking(challengeId, language, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ViewModelConsumer(this, 8))
                .doFinally(new ViewModelAction(this, 3))
                .subscribe(new ViewModelConsumer(this, 9), new ViewModelConsumer(this, 10));
        CompositeDisposable disposables = this.disposables;
        disposables.add(disposable);
        DetailMelveRoRepository personalRepository = this.repository;
        String personalLanguage = LocaleManager.getInstance().getSavedLanguage();
        disposables.add(personalRepository.apiManager.api.getPersonalRanking(challengeId, personalLanguage, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ViewModelConsumer(this, 5))
                .doFinally(new ViewModelAction(this, 1))
                .subscribe(new ViewModelConsumer(this, 6), new ViewModelConsumer(this, 7)));
    }

    /**
     * If the server returns no completed list, nothing changes and no event is posted.
     */
    public final void updateCompletedTargets(GroupCheckCompleteResponse response) {
        if (response.getTargetChallengeComplete() != null) {
            ArrayList<ChallengeTarget> completedTargets = response.getTargetChallengeComplete();
            // Replace local targets (or their children) with the completed ones returned by the server
            for (int i = 0; i < targets.size(); i++) {
                ChallengeTarget target = targets.get(i);
                // A target that has children only has its children swapped, never the parent
                // itself; the children are matched by id against the server list.
                if (target.getTargetChildren().size() > 0) {
                    for (int j = 0; j < target.getTargetChildren().size(); j++) {
                        ChallengeTarget completed = findTargetById(target.getTargetChildren().get(j).getId(),
                                completedTargets);
                        if (completed != null) {
                            targets.get(i).getTargetChildren().set(j, completed);
                        }
                    }
                } else {
                    ChallengeTarget completed = findTargetById(target.getId(), completedTargets);
                    if (completed != null) {
                        targets.set(i, completed);
                    }
                }
            }
            TypeNotifyDataSetChange.NotifyDataSetChange change = new TypeNotifyDataSetChange.NotifyDataSetChange();
            notifyEvent.setValue(change);
            targetsLiveData.setValue(targets);
            // Count reached targets (children counted one by one) to compute the progress percentage
            int completedCount = 0;
            int totalCount = 0;
            for (int i = 0; i < targets.size(); i++) {
                ChallengeTarget target = targets.get(i);
                // Example: A has count 5 and minimum 5; B has children 3 of 2 and 1 of 4. A and
                // the first child are reached, so completedCount is 2 and totalCount is 3, giving
                // (int)(200/3) = 66. B stays unflagged because only one of its two children is
                // reached.
                if (target.getCount() != null && target.getMinPoint() != null) {
                    if (target.getCount().intValue() >= target.getMinPoint().intValue()) {
                        completedCount++;
                        // Flags are only ever set to true here; a target that drops below its
                        // minimum keeps its flag.
                        targets.get(i).setCompleteChallenge(true);
                    }
                    totalCount++;
                } else {
                    int completedChildren = 0;
                    for (int j = 0; j < target.getTargetChildren().size(); j++) {
                        ChallengeTarget child = target.getTargetChildren().get(j);
                        if (child.getCount() != null && child.getMinPoint() != null) {
                            if (child.getCount().intValue() >= child.getMinPoint().intValue()) {
                                completedChildren++;
                                completedCount++;
                            }
                            totalCount++;
                        }
                    }
                    // A child missing count or minPoint is still part of size() but can never be
                    // counted as reached, so it blocks the parent's flag; a parent with no
                    // children is never flagged.
                    if (completedChildren == target.getTargetChildren().size()
                            && target.getTargetChildren().size() != 0) {
                        targets.get(i).setCompleteChallenge(true);
                    }
                }
            }
            completeCount = completedCount;
            // Zero completions leave the previous progress value in place. This guard also keeps
            // totalCount above zero when it divides.
            if (completedCount > 0) {
                progressLiveData.setValue((int) (completedCount * 100.0F / totalCount));
            }
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // After this, fitnessApi is null, which MelveRoFitnessListener checks before reading
        // steps.
        repository = null;
        fitnessApi = null;
    }

    /** Members of the user's team, the leader marked; the screen then shows the member list. */
    public final void handleListMemberResponse(BaseArrayLifeStyleModel<MyTeamMember> response, int leaderId) {
        new MembersConsumer(this, leaderId).accept(response);
    }
}
