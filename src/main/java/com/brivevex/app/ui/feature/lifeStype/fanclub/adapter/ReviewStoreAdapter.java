/*
 * Shows a store's reviews in a RecyclerView, where a null entry in items stands for a view-more
 * row instead of a review. Review rows bind a ReviewResponse: avatar, name, time, content,
 * favorite count, a styled rating and an optional horizontal strip of attachment images with its
 * own ImageReviewAdapter. Clicks on the like icon and on the view-more text go through
 * AdapterClickListener, which reaches back to this adapter's callback field. Image clicks go
 * through ReviewImageCallback to the same callback. When the callback is left null, clicks are
 * ignored.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.databinding.ItemReviewStoreBinding;
import com.brivevex.app.databinding.ItemViewmoreBinding;
import com.brivevex.app.network.lifeStyle.model.Attachments;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreDetailActivity;
import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReviewStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list that mixes ReviewResponse objects with null view-more markers. onBindViewHolder
     * casts every non-null entry to ReviewResponse, so no other type may be stored.
     */
    public final List items;
    public final StoreDetailActivity activity;
    /**
     * Set by the screen after construction; every click path checks it for null before use.
     */
    public ReviewStoreCallback callback;

    public ReviewStoreAdapter(List items, StoreDetailActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows. getItemViewType and onBindViewHolder read items without a
        // null check, so they are only reached when the count is above zero.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (items.get(position) == null) {
            return type_viewmore;
        }
        return type_item;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than type_item builds the view-more row.
        if (viewType == type_item) {
            ItemReviewStoreBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext())
                    , R.layout.item_review_store
                    , parent
                    , false);
            return new ReviewViewHolder(binding);
        } else {
            ItemViewmoreBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext())
                    , R.layout.item_viewmore
                    , parent
                    , false);
            return new ViewMoreHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only review rows take data; the view-more row is fully set up in its constructor.
        if (holder instanceof ReviewViewHolder) {
            ReviewResponse reviewResponse = (ReviewResponse) items.get(position);
            ((ReviewViewHolder) holder).bind(reviewResponse);
        }

    }

    public class ReviewViewHolder extends RecyclerView.ViewHolder {
        public final ItemReviewStoreBinding binding;
        // outer adapter, used by the click listeners
        final ReviewStoreAdapter adapter = ReviewStoreAdapter.this;

        public ReviewViewHolder(ItemReviewStoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // add onclick and set click to button
            binding.imgLike.setOnClickListener(new AdapterClickListener(this, ACTION_like));


        }
        void bind(ReviewResponse item){
            // The strip is shown only for a non-empty attachment list. A fresh ImageReviewAdapter
            // and layout manager are set on every bind, so a recycled row never keeps the previous
            // review's images.
            if(item.getAttachments()!=null&&item.getAttachments().size()>0){

                // A new image adapter is made on each bind.
                ImageReviewAdapter adapter = new ImageReviewAdapter(item.getAttachments());
                // The callback gets both this holder and the new adapter, so an image click can
                // report the clicked index together with that adapter's attachments list.
                adapter.callback=new ReviewImageCallback(
                        ReviewViewHolder.this,
                        adapter
                );

                binding.rvImages.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity
                        , LinearLayoutManager.HORIZONTAL, false);
                binding.rvImages.setLayoutManager(layoutManager);
                binding.rvImages.setAdapter(adapter);
                binding.rvImages.setVisibility(View.VISIBLE);

            } else {

                binding.rvImages.setVisibility(View.GONE);
            }
            // Without an avatar URL, the guest drawable is still loaded through Glide rather than
            // set directly. This replaces any image a recycled row was still showing.
            if (item.getAvatar() != null) {
                Glide.with(binding.imgAvatar)
                        .load(item.getAvatar())
                        .placeholder(R.drawable.avatar_guest)
                        .into(binding.imgAvatar);
            } else {
                Glide.with(binding.imgAvatar)
                        .load(R.drawable.avatar_guest)
                        .into(binding.imgAvatar);
            }

            binding.tvName.setText("" + item.getFull_name());
            Date createAt = item.getCreated_at();
            String datetime="";
            // A missing creation date leaves the time text empty. Otherwise the text shows hour
            // and minute, then day, month and year.
            if(createAt!=null){
                DateFormat dateFormat = new SimpleDateFormat("HH:mm dd/MM/yyyy");
                datetime = dateFormat.format(createAt);
            }
            binding.tvTime.setText(datetime);
            binding.tvContent.setText(""+item.getContent());
            binding.tvFavorites.setText(StringUtils.formatCount(item.getFavorites()));
            // The spans cover only the rating part, measured with the same String.valueOf text
            // that the concatenation produces. For a rating that prints as 4, the text is "4/5",
            // and only the first character is coloured, bold and 1.5 times larger.
            SpannableString ss = new SpannableString(item.getRating() + "/5");
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#D13D9E")), 0, String.valueOf(item.getRating()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// set color
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(item.getRating()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set bold
            ss.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(item.getRating()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set bigger
            binding.tvRating.setText(ss); // Set Text

            // Only a value of exactly 1 shows the liked icon; any other value shows the not-liked
            // icon.
            if (item.getIs_favorited() == 1) {
                binding.imgLike.setImageResource(R.drawable.like);
            } else {
                binding.imgLike.setImageResource(R.drawable.not_like);
            }

        }
    }

    /**
     * Row shown for a null entry in items; it needs no binding data, only the click wiring.
     */
    public class ViewMoreHolder extends RecyclerView.ViewHolder {
        // outer adapter, used by the click listeners
        final ReviewStoreAdapter adapter = ReviewStoreAdapter.this;

        public ViewMoreHolder(ItemViewmoreBinding binding) {
            super(binding.getRoot());

            // event
            binding.tvViewMore.setOnClickListener(new AdapterClickListener(this, ACTION_view_more));
        }
    }

    // callbacks for view more, image and like clicks
    public interface ReviewStoreCallback {
        /**
         * Fired from the view-more row; it carries no position because that row holds no review.
         */
        void onViewMoreClicked();
        /**
         * Called with the clicked image's index and the whole attachment list of that review.
         */
        void onImagesChanged(
                int position,// position of the clicked image
                ArrayList images // list of all images
        );
        /**
         * Receives the row's adapter position at click time, which indexes items.
         */
        void likeClicked(int position);
    }

    /**
     * Instance constants returned by getItemViewType and compared in onCreateViewHolder; their
     * values only need to differ from each other.
     */
    final int
            type_item = 1,
            type_viewmore = 2;

    /**
     * Static so that AdapterClickListener can use them as switch values. ACTION_like is a case
     * label there, while ACTION_view_more reaches the default branch.
     */
    final static int
            ACTION_view_more = 5,
            ACTION_like = 4;

}
