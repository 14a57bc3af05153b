/*
 * Fills a fixed six-row RecyclerView summarising a store's reviews: row 0 shows the total review
 * count under the "all" label, and rows 1 to 5 each show one star level's count with its star
 * image, from five stars down to one. The activity and reviewResponse fields are public and left
 * unset by the empty constructor, so the caller must assign both before any row is bound; all
 * counts come from that single OverviewReviewResponse.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.databinding.ItemAllReviewBinding;
import com.brivevex.app.databinding.ItemRatingBinding;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.OverviewReviewResponse;

public class DetailReviewStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public StoreDetailActivity activity;
    public OverviewReviewResponse reviewResponse;

    public DetailReviewStoreAdapter(){

    }

    public class DetailReviewHolder extends RecyclerView.ViewHolder{
        public ItemRatingBinding binding;

        public DetailReviewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class ToTalReViewHolder extends RecyclerView.ViewHolder{
        public ItemAllReviewBinding binding;

        public ToTalReViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * View type 1 marks the total header at position 0 and type 2 every rating row;
     * onCreateViewHolder inflates the rating layout for 2 and the total layout for anything else.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return 1;
        }else {
            return 2;
        }

    }

    @Override
    public int getItemCount() {
        // The row count does not depend on reviewResponse: one header plus five star levels.
        return 6;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2){
            final ItemRatingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_rating,
                    parent,false);
            final DetailReviewHolder viewHolder = new DetailReviewHolder(binding.getRoot());
            viewHolder.binding = binding;
            return viewHolder;
        }else {
            final ItemAllReviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_all_review,
                    parent,false);
            final ToTalReViewHolder viewHolder = new ToTalReViewHolder(binding.getRoot());
            viewHolder.binding = binding;
            return viewHolder;
        }

    }

    /**
     * Dispatches on the holder's class rather than the view type; the header text uses the
     * activity's string resource and the response's total, so both fields must be non-null by the
     * time rows bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // viewHolder DetailReviewHolder

        if (holder instanceof DetailReviewHolder){
            // Position maps inversely to star level, so position 1 reads get_5 and shows the
            // five-star image while position 5 reads get_1; each count is wrapped in parentheses,
            // so 12 becomes "(12)".
            switch (position){
                case 1:
                    ((DetailReviewHolder) holder).binding.tvRatingValue.setText("("+reviewResponse.get_5()+")");
                    ((DetailReviewHolder) holder).binding.ivRatingStar.setImageResource(R.drawable.five_star);
                    break;
                case 2:
                    ((DetailReviewHolder) holder).binding.tvRatingValue.setText("("+reviewResponse.get_4()+")");
                    ((DetailReviewHolder) holder).binding.ivRatingStar.setImageResource(R.drawable.four_star);
                    break;
                case 3:
                    ((DetailReviewHolder) holder).binding.tvRatingValue.setText("("+reviewResponse.get_3()+")");
                    ((DetailReviewHolder) holder).binding.ivRatingStar.setImageResource(R.drawable.three_star);
                    break;
                case 4:
                    ((DetailReviewHolder) holder).binding.tvRatingValue.setText("("+reviewResponse.get_2()+")");
                    ((DetailReviewHolder) holder).binding.ivRatingStar.setImageResource(R.drawable.two_star);
                    break;
                case 5:
                    ((DetailReviewHolder) holder).binding.tvRatingValue.setText("("+reviewResponse.get_1()+")");
                    ((DetailReviewHolder) holder).binding.ivRatingStar.setImageResource(R.drawable.stars);
                    break;
            }

        }else if (holder instanceof ToTalReViewHolder){
            ((ToTalReViewHolder) holder).binding.title_text.setText(activity.getString(R.string.all));
            ((ToTalReViewHolder) holder).binding.subtitle_text.setText("("+reviewResponse.getTotal()+")");
        }



    }



}
