/*
 * Binds a list of review responses into a RecyclerView and shows a progress row wherever the list
 * holds null. The constructor that is called fixes the mode. The MyReviewFragment constructor
 * shows the user's own reviews with a status badge, hidden label and action button, and the
 * ReviewFragment constructor hides those three views. The store thumbnail and title come from the
 * getEn() or getVi() store data, chosen by the language string. Each ReviewViewHolder wires three
 * click targets through ReviewClickListener, which passes the adapter position to the fragment
 * cast to ReviewCallback.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.lifeStype.fanclub.fragment.MyReviewFragment;
import com.brivevex.app.ui.feature.lifeStype.fanclub.fragment.ReviewFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: a null entry in items maps to TYPE_LOADING and any other entry maps to
     * TYPE_ITEM.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_LOADING = 2;

    /**
     * Held as BaseMVVMFragment but cast to ReviewCallback on each click, so the fragment passed in
     * must implement that interface.
     */
    public final BaseMVVMFragment fragment;
    public final Context context;
    /**
     * Kept by reference from the constructor and never copied. Entries are ReviewResponse or null,
     * and any change the caller makes must be followed by a RecyclerView notify call.
     */
    public final ArrayList items;
    /**
     * Compared case-insensitively with "en"; any other value selects the getVi() store data. It
     * must be non-null when an item row is bound.
     */
    public final String language;
    /**
     * True only through the MyReviewFragment constructor; it decides whether the status badge,
     * hidden label and action button are shown.
     */
    public final boolean isMyReview;


    public ReviewAdapter(ArrayList items, Context context, MyReviewFragment callback, String language) {
        this.items = items;
        this.fragment = callback;
        this.context = context;
        this.isMyReview = true;
        this.language = language;
    }

    public ReviewAdapter(ArrayList items, Context context, ReviewFragment callback, String language) {
        this.items = items;
        this.fragment = callback;
        this.context = context;
        this.isMyReview = false;
        this.language = language;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries become loading rows; for example items [r1, r2, null] give view types 1, 1,
        // 2.
        return items.get(position) == null ? TYPE_LOADING : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM falls through to the progress row.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_review, parent, false);
            return new ReviewAdapter.ReviewViewHolder(view);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_progress, parent, false);
            ProgressViewHolder progressViewHolder = new ProgressViewHolder(itemView);
            // ProgressViewHolder's constructor does not look up the bar, so it is assigned here
            // before the holder is returned. The TYPE_LOADING bind relies on it.
            progressViewHolder.progressBar = itemView.findViewById(R.id.progress);
            return progressViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                ReviewResponse response = (ReviewResponse) items.get(position);
                ReviewViewHolder viewHolder = (ReviewViewHolder) holder;
                // Both language branches assume that getStore() and the chosen getEn() or getVi()
                // object are non-null.
                if (viewHolder.adapter.language.equalsIgnoreCase("en")) {
                    Glide.with(viewHolder.imageTenant).load(response.getStore().getEn().getThumb())
                            .transform(new FitCenter(),new RoundedCorners(10)).into(viewHolder.imageTenant);
                } else {
                    Glide.with(viewHolder.imageTenant).load(response.getStore().getVi().getThumb())
                            .transform(new FitCenter(),new RoundedCorners(10)).into(viewHolder.imageTenant);
                }
                // A null avatar loads the guest drawable directly, while a non-null one shows it
                // as a placeholder during loading. Both branches go through Glide, so a recycled
                // holder never keeps an earlier user's image.
                if (response.getAvatar() != null)
                    Glide.with(viewHolder.imageAvatar).load(response.getAvatar()).placeholder(R.drawable.avatar_guest).into(viewHolder.imageAvatar);
                else
                    Glide.with(viewHolder.imageAvatar).load(R.drawable.avatar_guest).into(viewHolder.imageAvatar);

                if(viewHolder.adapter.language.equalsIgnoreCase("en")){
                    viewHolder.textTenant.setText(response.getStore().getEn().getTitle());
                }else{
                    viewHolder.textTenant.setText(response.getStore().getVi().getTitle());
                }
                // Concatenating with "" turns a null name into the text "null" instead of
                // throwing.
                viewHolder.textUserName.setText("" + response.getFull_name());
                Date createdAt = response.getCreated_at();
                // The pattern gives 24-hour time followed by day/month/year, in the default locale
                // and time zone. A null date leaves the text empty.
                DateFormat dateFormat = new SimpleDateFormat("HH:mm dd/MM/yyyy");
                viewHolder.textTime.setText(createdAt != null ? dateFormat.format(createdAt) : "");
                viewHolder.textContent.setText("" + response.getContent());
                viewHolder.textLike.setText(StringUtils.formatCount(response.getFavorites()));

                // The span ends at the length of the rating's string form, so only the rating
                // digits are coloured and enlarged. For a rating whose text is "4" it covers index
                // 0 to 1 and leaves "/5" plain.
                SpannableString spannable = new SpannableString(response.getRating() + "/5");
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#E30066")),0,String.valueOf(response.getRating()).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new RelativeSizeSpan(1.2f),  0,String.valueOf(response.getRating()).length() ,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
                viewHolder.textStar.setText(spannable);
                // Only the value 1 counts as favourited; any other value shows the not-like icon.
                if(response.getIs_favorited() == 1){
                    viewHolder.imageLike.setImageResource(R.drawable.like);
                }else{
                    viewHolder.imageLike.setImageResource(R.drawable.not_like);
                }

                // All five views are first reset to visible so that a recycled holder drops the
                // visibility of an earlier status. The status switch then hides whatever each
                // state needs hidden.
                if(isMyReview){
                    // 2: khong dong y
                    //1: binh thuong
                    //0: dang cho xu li
                    viewHolder.textStatus.setVisibility(View.VISIBLE);
                    viewHolder.imageAction.setVisibility(View.VISIBLE);
                    viewHolder.textHidden.setVisibility(View.VISIBLE);
                    viewHolder.textLike.setVisibility(View.VISIBLE);
                    viewHolder.imageLike.setVisibility(View.VISIBLE);

                    // Status 0 hides the like count and icon, status 1 shows them, and status 2
                    // hides them and the action button too. Any other value keeps the visible
                    // defaults and leaves the badge text and colours from the previous bind.
                    switch(response.getStatus()){
                        case 0:
                            viewHolder.textStatus.setText(context.getString(R.string.wait));
                            viewHolder.textStatus.setTextColor(ContextCompat.getColor(context,R.color.colorWaitAccept));
                            viewHolder.textStatus.setBackgroundResource(R.drawable.bg_wait);
                            viewHolder.textLike.setVisibility(View.GONE);
                            viewHolder.imageLike.setVisibility(View.GONE);
                            break;
                        case 1:
                            viewHolder.textStatus.setText(context.getString(R.string.accept));
                            viewHolder.textStatus.setTextColor(Color.WHITE);
                            viewHolder.textStatus.setBackgroundResource(R.drawable.bg_accept);
                            viewHolder.textLike.setVisibility(View.VISIBLE);
                            viewHolder.imageLike.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            viewHolder.textStatus.setText(context.getString(R.string.no_accept));
                            viewHolder.textStatus.setTextColor(Color.WHITE);
                            viewHolder.textStatus.setBackgroundResource(R.drawable.bg_no_accept);
                            viewHolder.textLike.setVisibility(View.GONE);
                            viewHolder.imageLike.setVisibility(View.GONE);
                            viewHolder.imageAction.setVisibility(View.GONE);
                            break;
                    }
                    // The hidden label is shown only when getHidden() is exactly 1.
                    if(response.getHidden() == 1){
                        viewHolder.textHidden.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.textHidden.setVisibility(View.GONE);
                    }
                }else{
                    // Public mode hides the three own-review views and shows the like count and
                    // icon.
                    viewHolder.textStatus.setVisibility(View.GONE);
                    viewHolder.imageAction.setVisibility(View.GONE);
                    viewHolder.textHidden.setVisibility(View.GONE);
                    viewHolder.textLike.setVisibility(View.VISIBLE);
                    viewHolder.imageLike.setVisibility(View.VISIBLE);
                }

                break;
            case TYPE_LOADING:
                ProgressViewHolder loadingViewHolder = (ProgressViewHolder) holder;
                // Shows the dots each time a loading row is bound.
                loadingViewHolder.progressBar.showNow();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public class ReviewViewHolder extends RecyclerView.ViewHolder {

        // Adapter that created this holder.
        final ReviewAdapter adapter = ReviewAdapter.this;

        public final TextView textStatus;
        public final TextView textHidden;
        public final TextView textTenant;
        public final TextView textUserName;
        public final TextView textTime;
        public final TextView textContent;
        public final TextView textStar;
        public final TextView textLike;

        public final ImageView imageTenant;
        public final ImageView imageAvatar;
        public final ImageView imageLike;
        public final ImageView imageAction;

        public ReviewViewHolder(@NonNull View itemView) {
            super(itemView);

            // layoutReview is used only to attach the whole-row click and is not kept as a field.
            ConstraintLayout layoutReview = itemView.findViewById(R.id.layoutReview);
            textStatus = itemView.findViewById(R.id.tvStatus);
            textHidden = itemView.findViewById(R.id.tvHidden);
            textTenant = itemView.findViewById(R.id.tvTenant);
            textUserName = itemView.findViewById(R.id.tvNameUser);
            textTime = itemView.findViewById(R.id.tvTime);
            textContent = itemView.findViewById(R.id.tvContent);
            textStar = itemView.findViewById(R.id.tvNumberStar);
            textLike = itemView.findViewById(R.id.tvNumberLike);

            imageTenant = itemView.findViewById(R.id.ivTenant);
            imageAvatar = itemView.findViewById(R.id.ivAvatar);
            imageLike = itemView.findViewById(R.id.ivLike);
            imageAction = itemView.findViewById(R.id.ivActionReview);

            // Codes 0, 1 and 2 select itemClicked, likeClicked and actionClicked in
            // ReviewClickListener. The listeners are set once per holder and read the position at
            // click time, so a rebind does not need to replace them.
            layoutReview.setOnClickListener(new ReviewClickListener(this,0));
            imageLike.setOnClickListener(new ReviewClickListener(this,1));
            imageAction.setOnClickListener(new ReviewClickListener(this,2));
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public DilatingDotsProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Implemented by the fragment given to the constructor; each method receives the adapter
     * position of the clicked row.
     */
    public interface ReviewCallback{
        void itemClicked(int pos);
        void likeClicked(int pos);
        void actionClicked(int pos);
    }
}
