/*
 * Keeps the choose-group challenge screen's observable state and the request objects for creating
 * and joining a group. The constructor builds the interactor, which holds the API manager. Create
 * and join responses go to onCreateGroupSuccess or onJoinGroupSuccess, and each passes its
 * response to a new ChooseGroupResultConsumer. That consumer reads the group name back from
 * groupInfoRequest or joinGroupRequest, so those requests must still hold the submitted name when
 * the response is handled. It then posts the outcome on stateEvent or messageEvent.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.network.lifeStyle.model.GroupModel;
import com.brivevex.app.network.lifeStyle.model.request.GroupInfoRequest;
import com.brivevex.app.network.lifeStyle.model.request.JoinGroupRequest;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

import java.util.ArrayList;

public class ChooseGroupChallengeViewModel extends BaseViewModel {

    public final MutableLiveData<GroupChallengeType> groupType = new MutableLiveData<>(GroupChallengeType.CREATE_GROUP); // starts on CREATE_GROUP
    public final MutableLiveData<Boolean> groupListState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> groupDetailState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final ArrayList<Bitmap> groupItems = new ArrayList<>();

    public ArrayList<GroupModel> selectedItems = new ArrayList<>();
    public final GroupInfoRequest groupInfoRequest = new GroupInfoRequest();
    public final JoinGroupRequest joinGroupRequest = new JoinGroupRequest();

    public final MutableLiveData<ArrayList<Bitmap>> errorState = new MutableLiveData<>();
    public Boolean isAgreed = false;
    /**
     * One-shot outcomes such as a create or join success, phone verification, or a membership
     * failure; plain text errors go to messageEvent instead.
     */
    public final SingleLiveEvent<GroupChallengeState> stateEvent = new SingleLiveEvent<>();
    public final ChooseGroupChallengeInteractor interactor;

    public ChooseGroupChallengeViewModel() {
        interactor = new ChooseGroupChallengeInteractor();
    }

    /** Create and join results, read by ChooseGroupResultConsumer (0 create, 1 join). */
    public final void onCreateGroupSuccess(Object response) {
        // A new consumer is built for each response, and this one takes the branch that reads the
        // name from groupInfoRequest.
        new ChooseGroupResultConsumer(this, 0).accept(response);
    }

    public final void onJoinGroupSuccess(Object response) {
        // Any id other than 0 selects the join branch, which reads the name from joinGroupRequest.
        new ChooseGroupResultConsumer(this, 1).accept(response);
    }
}
