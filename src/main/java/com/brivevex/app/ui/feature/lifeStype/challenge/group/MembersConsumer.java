/*
 * Handles the team member response. It marks the member whose id equals leaderId as leader, stores
 * the list in DetailChallengeObject and posts ShowListMemberAction so the screen opens the member
 * list. A null response shows the connect error, and an unsuccessful one shows the server's
 * message.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.group;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.MyTeamMember;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.lifeStype.challenge.group.model.DetailChallengeObject;

import io.reactivex.functions.Consumer;

public final class MembersConsumer implements Consumer<BaseArrayLifeStyleModel<MyTeamMember>> {

    // INSTANCE VARIABLES

    private final int leaderId;
    private final DetailMelveRoViewModel viewModel;

    // CONSTRUCTOR

    public MembersConsumer(DetailMelveRoViewModel viewModel, int leaderId) {
        this.viewModel = viewModel;
        this.leaderId = leaderId;
    }

    // OVERRIDDEN METHODS

    @Override
    public void accept(BaseArrayLifeStyleModel<MyTeamMember> myTeamMember) {
        SingleLiveEvent messageEvent = viewModel.messageEvent;
        // A null response shows the connect-server error string resource and stops.
        if (myTeamMember == null) {
            messageEvent.setValue(R.string.error_connect_server);
            return;
        }
        if (myTeamMember.isSuccess()) {
            // A successful response with missing or empty data shows nothing and posts no action.
            if (myTeamMember.getData() != null && myTeamMember.getData().getDataArray() != null && myTeamMember.getData().getDataArray().size() > 0) {
                for (int i = 0; i < myTeamMember.getData().getDataArray().size(); i++) {
                    // A leaderId of 0 or less marks no one, and more than one member with that id
                    // would all be marked.
                    if (myTeamMember.getData().getDataArray().get(i).getId() == leaderId && leaderId > 0) {
                        (myTeamMember.getData().getDataArray().get(i)).setLeader(true);
                    }
                }

                // Stored before the action is posted, so the member list screen finds the marked
                // list when it opens.
                DetailChallengeObject.getInstance().setMyTeamMembers(myTeamMember.getData().getDataArray());
                DetailMelveRoActionState.ShowListMemberAction actionState = new DetailMelveRoActionState.ShowListMemberAction();
                viewModel.actionEvent.setValue(actionState);
            }
        } else {
            messageEvent.setValue(myTeamMember.getMessage());
        }
    }
}
