/*
 * Lists challenge groups with ListAdapter diffing, in a mode fixed by the constructor that is
 * called. In choose mode each row shows its member count against maxMembers with the count in red.
 * Full groups become unclickable with a grey selector, and the selector is checked only on the row
 * at selectedPosition. Row taps go to ChallengeItemClickListener together with the listener.
 * selectedPosition is a public field, so whatever changes it must notify the adapter for the
 * checked state to refresh.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.databinding.ItemChallengeTeamBinding;
import com.brivevex.app.network.lifeStyle.model.GroupModel;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.ChooseGroupChallengeLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.model.ChooseGroupChallengeObject;
import com.brivevex.app.ui.feature.lifeStype.challenge.group.DetailMelveRoLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.listener.ChooseGroupChallengeListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;


/**
 * Lists challenge groups in one of two modes, chosen by the type of groupObject.
 * ChooseAvailableGroup shows a selector and a member count against maxMembers.
 * DetailMelveRo hides the selector and wires no clicks.
 */
public class MelveRoAdapter extends ListAdapter<GroupModel,
        RecyclerView.ViewHolder> {

    /**
     * Rows match when their getId values compare equal with ==, and their contents match when the
     * GroupModel objects are equal by equals.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback<GroupModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull GroupModel oldItem, @NonNull GroupModel newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull GroupModel oldItem, @NonNull GroupModel newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * The activity serves as the Context for Glide and as the source of colors.
     */
    public final BaseMVVMActivity activity;
    /**
     * This stays null in detail mode, where holders never use it.
     */
    public ChooseGroupChallengeListener listener;
    public final ChooseGroupChallengeObject groupObject;
    /**
     * -1 means no row is selected, so no selector is checked.
     */
    public int selectedPosition = -1;
    /**
     * The detail constructor sets 1 only to satisfy the final field; the value is read only in
     * choose mode.
     */
    public final int maxMembers;

    public MelveRoAdapter(ChooseGroupChallengeLifeStyleActivity activity,
                                 ChooseGroupChallengeObject.ChooseAvailableGroup groupObject,
                                 ChooseGroupChallengeListener listener,
                                 int maxMembers) {
        super(diffCallback);
        this.listener = listener;
        this.groupObject = groupObject;
        this.activity = activity;
        this.maxMembers = maxMembers;
    }

    public MelveRoAdapter(DetailMelveRoLifeStyleActivity activity,
                                 ChooseGroupChallengeObject.DetailMelveRo groupObject) {
        super(diffCallback);
        maxMembers = 1;
        this.groupObject = groupObject;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new inflater is taken from the parent context for each holder; it is not cached.
        ItemChallengeTeamBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_challenge_team, parent, false);
        return new MelveRoHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupModel groupModel = getItem(position);
        ItemChallengeTeamBinding binding = ((MelveRoHolder) holder).binding;
        // teamMembers shows the group name and teamName shows the description, or an empty string
        // if it has none. In choose mode teamName is overwritten just below with the count text.
        binding.teamMembers.setText(groupModel.getName());
        binding.teamName.setText(!TextUtils.isEmpty(groupModel.getDescription()) ? groupModel.getDescription() : "");
        Glide.with((Context) activity).load(groupModel.getImage()).into(binding.teamAvatar);
        if (groupObject instanceof ChooseGroupChallengeObject.ChooseAvailableGroup) {
            // shows "members/max" with the member count highlighted
            Resources res = activity.getResources();
            String member = String.valueOf(groupModel.getMembersQuantity());
            String total = String.valueOf(maxMembers);
            // For example, 3 members with a maximum of 5 gives "3/5", and the red span covers only
            // the first character, "3".
            Spannable spannable = new SpannableString(member + "/" + total);
            spannable.setSpan(new ForegroundColorSpan(res.getColor(R.color.colorRedBMI)),
                    0, member.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.teamName.setText(spannable);
            // Both branches set the clickable state and the tint, so a recycled row never keeps
            // the disabled look of a full group.
            if (groupModel.getMembersQuantity() >= maxMembers) {
                binding.getRoot().setClickable(false);
                ColorStateList colorIsNotEnabled = ColorStateList
                        .valueOf(activity.getResources().getColor(R.color.grey_disable_radio));
                binding.teamSelector.setButtonTintList(colorIsNotEnabled);
            } else {
                binding.getRoot().setClickable(true);
                binding.teamSelector.setButtonTintList(((MelveRoHolder) holder).defaultSelectorTint);
            }
        }
        // The checked state is reset on every bind, so recycling never leaves a stale check on
        // another position.
        if (groupObject instanceof ChooseGroupChallengeObject.ChooseAvailableGroup) {
            ((MelveRoHolder) holder).binding.teamSelector.setChecked(selectedPosition == position);
        }
    }

    @Override
    public void submitList(@Nullable List<GroupModel> list) {
        // Passing a fresh copy matters because ListAdapter ignores a resubmitted list that is the
        // same instance. With the copy, a list changed in place is diffed again, and later changes
        // by the caller do not affect the adapter's snapshot.
        super.submitList(list != null ? new ArrayList<>(list) : null);
    }

    /**
     * In choose mode the whole row is the tap target with tag typeTag; in detail mode the selector
     * is hidden and no listener is set.
     */
    public class MelveRoHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder.
        public final MelveRoAdapter adapter = MelveRoAdapter.this;
        public static final int typeTag = 0;
        public final ItemChallengeTeamBinding binding;
        // Selector tint as inflated, restored when a row shows a group that still has room.
        public final ColorStateList defaultSelectorTint;

        public MelveRoHolder(ItemChallengeTeamBinding binding, ChooseGroupChallengeListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            // The tint is read right after inflation, before any bind has greyed it.
            this.defaultSelectorTint = binding.teamSelector.getButtonTintList();

            if (groupObject instanceof ChooseGroupChallengeObject.ChooseAvailableGroup) {
                binding.getRoot().setOnClickListener(new ChallengeItemClickListener(this, listener, typeTag));
                binding.teamSelector.setVisibility(View.VISIBLE);
                // A non-clickable selector leaves the tap to the row's listener instead of
                // toggling the radio on its own.
                binding.teamSelector.setClickable(false);
            } else {
                binding.teamSelector.setVisibility(View.GONE);
            }
        }
    }
}
