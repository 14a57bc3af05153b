/*
 * Renders a challenge ranking where a TopRankView entry becomes a podium row of up to three places
 * and every other entry becomes a single ranked row. getItemViewType picks the row type from the
 * entry's runtime class: 0 for TopRankView and 1 otherwise. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the entry back to that class. Every avatar is loaded
 * circle-cropped, with the guest avatar shown if loading fails. The list reference given to the
 * constructor is kept and read on each call.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.databinding.ItemNormalRankingChallengeBinding;
import com.brivevex.app.databinding.ItemTopRankingChallengeBinding;
import com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.model.ChallengeRankObject;
import com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.model.NormalRankView;
import com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.model.TopRankView;
import com.bumptech.glide.Glide;

import java.util.List;

public class ChallengeRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    /**
     * Entries must be TopRankView or NormalRankView. Any other subtype gets a normal row and then
     * fails the NormalRankView cast when bound.
     */
    public final List<ChallengeRankObject> rankObjects;

    public ChallengeRankingAdapter(List<ChallengeRankObject> rankObjects) {
        this.rankObjects = rankObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        switch (viewType){
            case 0:
                ItemTopRankingChallengeBinding topRankBinding =
                        DataBindingUtil.inflate(inflater, R.layout.item_top_ranking_challenge, parent,
                                false);
                // Unlike the normal holder, this holder gets its binding assigned after
                // construction.
                TopRankingHolder topRankingHolder = new TopRankingHolder(topRankBinding.getRoot());
                topRankingHolder.binding = topRankBinding;
                return topRankingHolder;
            case 1:
                ItemNormalRankingChallengeBinding normalBinding =
                        DataBindingUtil.inflate(inflater, R.layout.item_normal_ranking_challenge, parent, false);
                return new NormalRankingHolder(normalBinding);
            // Any view type other than 0 and 1 falls back to the normal row layout.
            default:
                return new NormalRankingHolder((ItemNormalRankingChallengeBinding) DataBindingUtil.inflate
                        (inflater, R.layout.item_normal_ranking_challenge, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopRankingHolder) {
            TopRankView topRankView = (TopRankView) rankObjects.get(position);
            TopRankingHolder topRankingHolder = (TopRankingHolder) holder;
            // With an empty top list nothing is rebound, so the views keep whatever they last
            // showed.
            if (topRankView.getTopRanks().size() > 0) {
                ItemTopRankingChallengeBinding binding = topRankingHolder.binding;
                binding.tvRankFirst.setText(String.valueOf(topRankView.getTopRanks().get(0).getRank()));
                binding.tvTitleFirst.setText(String.valueOf(topRankView.getTopRanks().get(0).getTitle()));
                // second and third places stay hidden until there are enough ranks
                binding.groupSecond.setVisibility(View.INVISIBLE);
                binding.viewSecond.setVisibility(View.INVISIBLE);
                binding.groupThird.setVisibility(View.INVISIBLE);
                binding.viewThird.setVisibility(View.INVISIBLE);
                binding.tvStepFirst.setText(String.valueOf(topRankView.getTopRanks().get(0).getStep()));
                binding.tvTitleFirst.setText(String.valueOf(topRankView.getTopRanks().get(0).getTitle()));
                Glide.with(topRankingHolder.itemView)
                        .load(topRankView.getTopRanks().get(0).getImg())
                        .error(R.drawable.avatar_guest)
                        .centerCrop()
                        .circleCrop()
                        .into(binding.ivAvatarFirst);
                // For example, with two top ranks the second place becomes visible and the third
                // stays invisible. With three ranks both are shown. INVISIBLE keeps their layout
                // space so the podium does not shift.
                if (topRankView.getTopRanks().size() > 1) {
                    binding.tvRankSecond.setText(String.valueOf(topRankView.getTopRanks().get(1).getRank()));
                    binding.groupSecond.setVisibility(View.VISIBLE);
                    binding.viewSecond.setVisibility(View.VISIBLE);
                    binding.groupThird.setVisibility(View.INVISIBLE);
                    binding.viewThird.setVisibility(View.INVISIBLE);
                    binding.tvStepSecond.setText(String.valueOf(topRankView.getTopRanks().get(1).getStep()));
                    binding.tvTitleSecond.setText(String.valueOf(topRankView.getTopRanks().get(1).getTitle()));
                    Glide.with(topRankingHolder.itemView)
                            .load(topRankView.getTopRanks().get(1).getImg())
                            .error(R.drawable.avatar_guest)
                            .centerCrop()
                            .circleCrop()
                            .into(binding.ivAvatarSecond);
                }
                if (topRankView.getTopRanks().size() > 2) {
                    binding.tvRankThird.setText(String.valueOf(topRankView.getTopRanks().get(2).getRank()));
                    binding.groupThird.setVisibility(View.VISIBLE);
                    binding.viewThird.setVisibility(View.VISIBLE);
                    binding.tvTitleThird.setText(String.valueOf(topRankView.getTopRanks().get(2).getTitle()));
                    binding.tvStepThird.setText(String.valueOf(topRankView.getTopRanks().get(2).getStep()));
                    Glide.with(topRankingHolder.itemView)
                            .load(topRankView.getTopRanks().get(2).getImg())
                            .error(R.drawable.avatar_guest)
                            .centerCrop()
                            .circleCrop()
                            .into(binding.ivAvatarThird);
                }
            }
        }
        // This is a separate if rather than an else, but a holder is only ever one of the two
        // types, so only one branch runs.
        if (holder instanceof NormalRankingHolder) {
            NormalRankView normalRankView = (NormalRankView) rankObjects.get(position);
            NormalRankingHolder normalRankingHolder = (NormalRankingHolder) holder;
            ItemNormalRankingChallengeBinding binding = normalRankingHolder.binding;
            binding.tvRank.setText(String.valueOf(normalRankView.getRank()));
            binding.tvTitle.setText(String.valueOf(normalRankView.getTitle()));
            binding.tvStep.setText(String.valueOf(normalRankView.getStep()));
            Glide.with(normalRankingHolder.itemView)
                    .load(normalRankView.getImg())
                    .error(R.drawable.avatar_guest)
                    .centerCrop()
                    .circleCrop()
                    .into(binding.ivAvatar);
        }
    }

    @Override
    public int getItemCount() {
        return rankObjects == null ? 0 : rankObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type depends only on the entry's class, so the order of entries in the list
        // decides where the podium appears.
        ChallengeRankObject obj = rankObjects.get(position);
        if (obj instanceof TopRankView) {
            return 0;
        }
        return 1;
    }
}
