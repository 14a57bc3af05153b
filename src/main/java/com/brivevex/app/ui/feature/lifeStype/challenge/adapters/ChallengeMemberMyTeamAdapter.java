/*
 * Lists team members in the order of the list given at construction. Each row is numbered from 1,
 * the leader's name gets a suffix, and a missing footprint shows as 0. The adapter keeps the
 * caller's list reference and does not copy it, so changes to that list show up after a notify
 * call. The layout inflater is created once and reused for every holder.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.databinding.ItemMemberMygroupChallengeBinding;
import com.brivevex.app.network.lifeStyle.model.MyTeamMember;

import java.util.ArrayList;

public class ChallengeMemberMyTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<MyTeamMember> members;
    public LayoutInflater inflater;
    public final String leaderLabel;

    public ChallengeMemberMyTeamAdapter(String leaderLabel, ArrayList<MyTeamMember> members) {
        this.members = members;
        this.leaderLabel = leaderLabel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemMemberMygroupChallengeBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_member_mygroup_challenge, parent, false);
        // The holder is built from the root view, and its binding and leader label are filled in
        // afterwards, before any bind reads them.
        MemberMyGroupHolder holder = new MemberMyGroupHolder(binding.getRoot());
        holder.binding = binding;
        holder.label = leaderLabel;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MemberMyGroupHolder) {
            MyTeamMember myTeamMember = members.get(position);
            MemberMyGroupHolder memberHolder = (MemberMyGroupHolder) holder;
            ItemMemberMygroupChallengeBinding binding = memberHolder.binding;
            // The row number comes from the adapter position, not from the member, so position 0
            // shows "1".
            binding.tvOrder.setText(String.valueOf(position + 1));
            // the leader's name is followed by the leader label
            binding.tvName.setText(myTeamMember.getName()
                    + (myTeamMember.isLeader() ? " - " + memberHolder.label : ""));
            // A null footprint is shown as "0" instead of "null".
            binding.tvFootprint.setText(myTeamMember.getFootprint() == null
                    ? "0" : String.valueOf(myTeamMember.getFootprint()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty screen instead of an exception.
        return members == null ? 0 : members.size();
    }
}
