/*
 * Screen that lists the members of the user's team for a group challenge. It reads the member list
 * that MembersConsumer stored in DetailChallengeObject and does not fetch the list again, so it
 * shows whatever was stored last.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.group;

import android.os.Bundle;

import com.brivevex.app.R;
import com.brivevex.app.databinding.ActivityListmemberMygroupChallengeLifeStyleBinding;
import com.brivevex.app.network.lifeStyle.model.MyTeamMember;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.ChallengeMemberMyTeamAdapter;
import com.brivevex.app.ui.feature.lifeStype.challenge.group.model.DetailChallengeObject;

import java.util.ArrayList;

public class ListMemberMyGroupChallengeLifeStyleActivity extends BaseMVVMActivity<ActivityListmemberMygroupChallengeLifeStyleBinding, DetailMelveRoViewModel> {
    private static final String TAG = "ListMemberMyGroupChallengeLifeStyleActivity";

    @Override
    public int getContentView() {
        return R.layout.activity_listmember_mygroup_challenge_life_style;
    }

    @Override
    public Class<DetailMelveRoViewModel> modelClass() {
        return DetailMelveRoViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The double-click check keeps a fast repeated tap from finishing more than once.
        binding.toolbarLifeStyle.setOnClickBackListener(v -> {
            if (!isDoubleClick()) {
                finish();
            }
        });
        // Relies on MembersConsumer having stored the list before this screen opens.
        ArrayList<MyTeamMember> memberArrayList = DetailChallengeObject.getInstance().getMyTeamMembers();
        // The adapter gets the localized leader label so it can tag the member marked as leader.
        ChallengeMemberMyTeamAdapter adapter = new ChallengeMemberMyTeamAdapter(getResources().getString(R.string.challenge_group_leader), memberArrayList);
        binding.rvPersonalRank.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }



}
