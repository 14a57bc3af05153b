/*
 * Turns a create-group or join-group response into UI events on the view model. classId 0 handles
 * create, and any other value handles join; both branches run the same checks in the same order. A
 * null response posts the connect-server error string to messageEvent. Success posts a state that
 * carries the group name from the matching request. On failure, phone verification is checked
 * first, then code 44, and anything else posts the server's message.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

import io.reactivex.functions.Consumer;

public final class ChooseGroupResultConsumer implements Consumer {
    // 0: result of creating a group, otherwise result of joining a group
    public final int classId;
    public final ChooseGroupChallengeViewModel viewModel;

    public ChooseGroupResultConsumer(ChooseGroupChallengeViewModel chooseGroupChallengeViewModel, int classId) {
        this.classId = classId;
        this.viewModel = chooseGroupChallengeViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                ChooseGroupChallengeViewModel chooseGroupChallengeViewModel = this.viewModel;
                // A response that is not a BaseObjectLifeStyleModel throws ClassCastException
                // here; null passes the cast and is caught by the next check.
                BaseObjectLifeStyleModel baseObjectLifeStyleModel = (BaseObjectLifeStyleModel) obj;
                SingleLiveEvent singleLiveEvent = chooseGroupChallengeViewModel.messageEvent;
                if (baseObjectLifeStyleModel == null) {
                    singleLiveEvent.setValue(R.string.error_connect_server);
                    return;
                }
                if (baseObjectLifeStyleModel.isSuccess()) {
                    // The name comes from the request object, not the response, so it is whatever
                    // groupInfoRequest holds at the moment this runs.
                    String name = chooseGroupChallengeViewModel.groupInfoRequest.getName();
                    GroupChallengeState.CreateGroupSuccess createGroupSuccess = new GroupChallengeState.CreateGroupSuccess();
                    createGroupSuccess.groupName = name;
                    chooseGroupChallengeViewModel.stateEvent.setValue(createGroupSuccess);
                    return;
                }
                // The returned instance is discarded, and the check below is a static call on the
                // class.
                SharedPreferencesUtil.getInstance().getClass();
                // Phone verification is tested before code 44, so a response that matches both
                // yields PhoneVerificationRequired.
                if (SharedPreferencesUtil.isPhoneVerificationRequired(baseObjectLifeStyleModel)) {
                    chooseGroupChallengeViewModel.stateEvent.setValue(new GroupChallengeState.PhoneVerificationRequired());
                    return;
                } else if (baseObjectLifeStyleModel.getCode() == 44) {
                    chooseGroupChallengeViewModel.stateEvent.setValue(new GroupChallengeState.RegisterFailByMembership());
                    return;
                } else {
                    // Any other failure shows the message text supplied in the response.
                    singleLiveEvent.setValue(baseObjectLifeStyleModel.getMessage());
                    return;
                }
            default:
                // The join branch mirrors the create branch; only the source of the name and the
                // success state type differ.
                ChooseGroupChallengeViewModel chooseGroupChallengeViewModel2 = this.viewModel;
                BaseObjectLifeStyleModel baseObjectLifeStyleModel2 = (BaseObjectLifeStyleModel) obj;
                SingleLiveEvent singleLiveEvent2 = chooseGroupChallengeViewModel2.messageEvent;
                if (baseObjectLifeStyleModel2 == null) {
                    singleLiveEvent2.setValue(R.string.error_connect_server);
                    return;
                }
                if (baseObjectLifeStyleModel2.isSuccess()) {
                    // The name is read from joinGroupRequest as it stands when the response is
                    // handled, not from the server reply.
                    String groupName = chooseGroupChallengeViewModel2.joinGroupRequest.getGroupName();
                    GroupChallengeState.JoinGroupSuccess joinGroupSuccess = new GroupChallengeState.JoinGroupSuccess();
                    joinGroupSuccess.groupName = groupName;
                    chooseGroupChallengeViewModel2.stateEvent.setValue(joinGroupSuccess);
                    return;
                }
                SharedPreferencesUtil.getInstance().getClass();
                if (SharedPreferencesUtil.isPhoneVerificationRequired(baseObjectLifeStyleModel2)) {
                    chooseGroupChallengeViewModel2.stateEvent.setValue(new GroupChallengeState.PhoneVerificationRequired());
                    return;
                } else if (baseObjectLifeStyleModel2.getCode() == 44) {
                    chooseGroupChallengeViewModel2.stateEvent.setValue(new GroupChallengeState.RegisterFailByMembership());
                    return;
                } else {
                    singleLiveEvent2.setValue(baseObjectLifeStyleModel2.getMessage());
                    return;
                }
        }
    }
}
