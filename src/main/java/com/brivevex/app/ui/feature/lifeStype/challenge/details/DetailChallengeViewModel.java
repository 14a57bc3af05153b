/*
 * Backs the challenge detail screen. It loads a challenge, joins it, submits target progress, and
 * loads or uploads target images through RxJava requests that run on the io scheduler and report
 * on the main thread. Each request is added to disposables. Results go to
 * ChallengeResponseConsumer or to consumers that get this view model and a kind number, and they
 * write back into the LiveData fields here. loadChallengeDetail sets challengeId, which the other
 * requests read, so it has to run first. Challenge state, target list and progress pair are
 * recomputed from the challenge LiveData.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.details;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import app.account.devicetoken.GsonHelper;
import app.challenge.detail.ChallengeViewModelAction;
import app.challenge.detail.ChallengeViewModelConsumer;
import app.parking.callbacks.ParkingInfoDetachedConsumer;
import app.review.callback.ChallengeActionConsumer;

import com.brivevex.app.common.utils.Constants;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.network.lifeStyle.model.Challenge;
import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;
import com.brivevex.app.network.lifeStyle.model.UploadedImage;
import com.brivevex.app.network.lifeStyle.model.request.ChallengeTargetProgressBody;
import com.brivevex.app.network.lifeStyle.model.request.TargetChallengeRequest;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitnessApi;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DetailChallengeViewModel extends BaseViewModel {

    /**
     * True when the user is registered as well as when the challenge has ended, so it does not
     * track expiry alone.
     */
    public final MutableLiveData<Boolean> isExpired = new MutableLiveData<>();
    public final MutableLiveData<Constants.ChallengeState> challengeState = new MutableLiveData<>();
    public final MutableLiveData<Challenge> challenge = new MutableLiveData<>();
    public final MutableLiveData<List<ChallengeTarget>> targetList = new MutableLiveData<>();
    public final MutableLiveData<Pair<Integer, Integer>> targetProgress = new MutableLiveData<>();
    public final MutableLiveData joinResult = new MutableLiveData<>();
    public final MutableLiveData errorState = new MutableLiveData<>();
    public final MutableLiveData loadingState = new MutableLiveData<>();
    public final MutableLiveData imageUploadResult = new MutableLiveData<>();
    public final SingleLiveEvent<DetailChallengeActionState> actionState = new SingleLiveEvent<>();
    public final SingleLiveEvent<StepCaloriesState> stepCaloriesState = new SingleLiveEvent<>();
    public final SingleLiveEvent<TypeNotifyDataSetChange> notifyEvent = new SingleLiveEvent<>();
    public final DetailChallengeInteractor interactor;
    public final String locale;
    /**
     * Set from each detail response by ChallengeResponseConsumer; it stays null until the first
     * response arrives.
     */
    public ArrayList<ChallengeTarget> challengeTargets;
    /**
     * Sent as the targets of every progress submission and replaced with an empty list on each
     * detail load.
     */
    public ArrayList<TargetChallengeRequest> selectedTargets = new ArrayList<>();
    public FitnessApi fitnessApi;
    /**
     * Boxed and null until loadChallengeDetail runs; loadUploadedImages and uploadChallengeImages
     * unbox it, so calling them earlier throws NullPointerException.
     */
    public Integer challengeId;
    public int retryCount;
    public int pendingCount;
    public boolean hasFetchedChallenge = false;

    public DetailChallengeViewModel() {
        MutableLiveData<Boolean> isLoggedOut = new MutableLiveData<>();
        new MutableLiveData<>();
        // Logged out means no access_token is stored in the shared preferences.
        isLoggedOut.setValue(SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null);
        MallData selectedMall = GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", ""));
        Integer mallId = selectedMall != null ? selectedMall.id : null;
        locale = LocaleManager.getInstance().getSavedLanguage();
        interactor = new DetailChallengeInteractor();
    }

    /**
     * Linear search that returns the first target whose non-null id equals targetId, or null when
     * none matches; the null check keeps a missing id from being unboxed.
     */
    public static ChallengeTarget findTargetById(int targetId, ArrayList<ChallengeTarget> targets) {
        for (int i = 0; i < targets.size(); i++) {
            if (targets.get(i).getId() != null && targets.get(i).getId() == targetId) {
                return targets.get(i);
            }
        }
        return null;
    }

    public final void submitTargetProgress() {
        // Same check as in the detail response: a challenge that has not started only refreshes
        // its list and sends nothing.
        if (challenge.getValue() != null && challengeState.getValue() == Constants.ChallengeState.UPCOMING) {
            notifyTargetsChanged();
            return;
        }
        // A completed registration forces all targets to completed before the progress request is
        // sent.
        if (challenge.getValue() != null && challenge.getValue().getRegistrationInformationChallenge() != null && challenge.getValue().getRegistrationInformationChallenge().getIsCompleted()) {
            markTargetsCompleted();
        }

        ChallengeTargetProgressBody body = new ChallengeTargetProgressBody();
        body.setChallenge_id(challengeId);
        body.setTargets(selectedTargets);
        Disposable updateChallengeTargetDisposable = interactor.api.api.checkChallengeTarget(body, locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ChallengeViewModelConsumer(this, 7))
                .doFinally(new ChallengeViewModelAction(this, 3))
                .subscribe(new ChallengeViewModelConsumer(this, 8), new ChallengeViewModelConsumer(this, 9));
        disposables.add(updateChallengeTargetDisposable);
    }

    public final void updateChallengeState(Challenge challengeValue, boolean isRegistered) {
        // Both bounds are parsed on each call; the checks below run in order, so a finished
        // challenge is EXPIRED even with a registration, and only a running one is HAPPENING or
        // PARTICIPATING.
        Date finishDate = DateTimeUtil.parseDateTime(challengeValue.getFinishAt());
        Date startDate = DateTimeUtil.parseDateTime(challengeValue.getStartAt());
        Date now = Calendar.getInstance().getTime();

        Constants.ChallengeState state;
        if (now.after(finishDate)) {
            state = Constants.ChallengeState.EXPIRED;
        } else if (now.before(startDate)) {
            state = Constants.ChallengeState.UPCOMING;
        } else if (challengeValue.getRegistrationInformationChallenge() == null) {
            state = Constants.ChallengeState.HAPPENING;
        } else {
            state = Constants.ChallengeState.PARTICIPATING;
        }

        // Example: a running, registered challenge gives PARTICIPATING and still sets isExpired to
        // true because isRegistered is true.
        isExpired.setValue(isRegistered || state == Constants.ChallengeState.EXPIRED);

        challengeState.setValue(state);
    }

    public final void loadChallengeDetail(int id) {
        // The id is stored before the request, so a join success can reload by challengeId and
        // later image calls use the same id.
        challengeId = id;
        selectedTargets = new ArrayList<>();
        Disposable disposable = interactor.api.api.getDetailChallenge(id, locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ChallengeViewModelConsumer(this, 10))
                .doFinally(new ChallengeViewModelAction(this, 4))
                .subscribe(new ChallengeResponseConsumer(this, 0), new ChallengeViewModelConsumer(this, 1));
        disposables.add(disposable);

    }

    public final String getChallengeTitle() {
        if (challenge.getValue() != null && challenge.getValue().getTitle() != null) {
            return challenge.getValue().getTitle();
        }
        return "";
    }

    public final void loadUploadedImages(int targetId, int targetIndex, int childIndex) {
        int challengeId = this.challengeId;
        Disposable disposable = interactor.api.api.getChallengeUploadedImages(
                        1, 10, challengeId, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ChallengeViewModelConsumer(this, 2))
                .doFinally(new ChallengeViewModelAction(this, 0))
                .subscribe(new ParkingInfoDetachedConsumer(this, targetIndex, childIndex, 1), new ChallengeViewModelConsumer(this, 3));
        disposables.add(disposable);
    }

    /**
     * Each child counts once and a target without children counts once, so targets with 2 and 0
     * children give a progress pair of (3, 3): everything is done.
     */
    public final void markTargetsCompleted() {
        notifyEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
        if (challenge.getValue().getTargets() != null) {
            int currCount = 0;
            for (int i = 0; i < challenge.getValue().getTargets().size(); i++) {
                ChallengeTarget target = challenge.getValue().getTargets().get(i);
                if (target.getTargetChildren().size() > 0) {
                    for (int j = 0; j < target.getTargetChildren().size(); j++) {
                        currCount += 1;
                        // Images already uploaded are fetched for each upload_image child, with
                        // its target and child positions, so the result can be placed in the list.
                        if (target.getTargetChildren().get(j).getTarget().equals("upload_image")) {
                            loadUploadedImages(target.getTargetChildren().get(j).getId(), i, j);
                        }
                        // A child is completed by setting its count to its minimum points and its
                        // status to completed.
                        target.getTargetChildren().get(j).setCount(target.getTargetChildren().get(j).getMinPoint());
                        target.setCompleteChallenge(true);
                        target.getTargetChildren().get(j).setStatus("completed");
                    }
                } else {
                    currCount += 1;
                    target.setCount(target.getMinPoint());
                    target.setStatus("completed");
                    if (target.getTarget().equals("upload_image")) {
                        // Child index -1 marks an image target that has no children.
                        loadUploadedImages(target.getId(), i, -1);
                    }
                }
            }
            targetList.setValue(challenge.getValue().getTargets());
            Pair<Integer, Integer> finalTargetProgress = new Pair<>(currCount, currCount);
            targetProgress.setValue(finalTargetProgress);
        }
    }

    public final void notifyTargetsChanged() {
        notifyEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
        // Sends the same targets again without changing them, so observers redraw the list.
        targetList.setValue(challenge.getValue().getTargets());
    }

    public final void joinChallenge() {
        // The join body is a bare target with only the challenge id set.
        ChallengeTarget target = new ChallengeTarget();
        target.setChallengeId(challengeId);
        Disposable disposable = interactor.api.api.joinChallenge(target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ChallengeViewModelConsumer(this, 0))
                .doFinally(new ChallengeViewModelAction(this, 1))
                .subscribe(new ChallengeResponseConsumer(this, 1), new ChallengeViewModelConsumer(this, 6));
        disposables.add(disposable);
    }

    // The first entry of the list is skipped; only the following entries carry files.
    public final void uploadChallengeImages(int targetId, ArrayList<UploadedImage> uploadedImages) {
        MultipartBody.Part[] uploadFiles = null;
        // With three entries the array has length 2 and holds entries 1 and 2; with one entry or
        // none, uploadFiles stays null and the request gets a null file array.
        if (uploadedImages.size() > 1) {
            uploadFiles = new MultipartBody.Part[uploadedImages.size() - 1];
            for (int i = 1; i < uploadedImages.size(); i++) {
                uploadFiles[i - 1] = uploadedImages.get(i).getFile();
            }
        }
        int challengeId = this.challengeId;
        LifeStyleApiManager apiManager = interactor.api;
        // Both ids go as multipart form-data text parts built from their decimal strings.
        RequestBody challengeIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(challengeId));
        RequestBody targetIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(targetId));
        Disposable disposable = apiManager.api
                .uploadChallengeImages(challengeIdBody, targetIdBody, uploadFiles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ChallengeViewModelConsumer(this, 4))
                .doFinally(new ChallengeViewModelAction(this, 2))
                .subscribe(new ChallengeActionConsumer(targetId, 2, this), new ChallengeViewModelConsumer(this, 5));
        disposables.add(disposable);
    }

}
