/*
 * Adapts the fragment's tour guide list to RecyclerView rows, using a null element as the marker
 * for a bottom loading row. getItemViewType maps each element to the entry or loading type, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills entry rows with
 * thumbnail, title, formatted date and excerpt, or starts the loading animation. The list is the
 * same object the fragment changes, and isShowNullData is how the fragment adds or drops the null
 * marker.
 */
package com.brivevex.app.aeon_haiphong.tabhome.tour_guide.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.aeon_haiphong.tabhome.tour_guide.object.TourGuideObj;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.view.ScaleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.List;

public class TourGuideListAdapter extends RecyclerView.Adapter<TourGuideListAdapter.ViewHolder> {
    private static final int VIEW_TYPE_TOUR_GUIDE = 1;
    private static final int VIEW_TYPE_LOADING = 2;
    /**
     * Stored by reference from the constructor, so it is shared with the owner; it may hold one
     * trailing null as the loading marker.
     */
    private final List<TourGuideObj> mTourGuideList;
    private final Activity mActivity;
    private final RecyclerViewClickListener mClickListener;

    /**
     * Callback for row taps, implemented by the owning screen.
     */
    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }

    public TourGuideListAdapter(List<TourGuideObj> tourGuideList, Activity activity, RecyclerViewClickListener clickListener) {
        mTourGuideList = tourGuideList;
        mActivity = activity;
        mClickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the entry type gets the progress row.
        if (viewType == VIEW_TYPE_TOUR_GUIDE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tour_guide, parent, false);
            return new TourGuideViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progress, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (holder instanceof TourGuideViewHolder) {

            final TourGuideObj tourGuideObj = mTourGuideList.get(position);
            TourGuideViewHolder holderTourGuide = ((TourGuideViewHolder) holder);
            // Glide loads the thumbnail with a placeholder shown meanwhile, and caches both the
            // source and the transformed images on disk.
            Glide.with(mActivity)
                    .load(tourGuideObj.getThumb())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.images_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holderTourGuide.tourGuidePhoto);

            holderTourGuide.tourGuideTitle.setText(tourGuideObj.getTitle());
            holderTourGuide.tourGuideDate.setText(DateTimeUtil.convertDateToDate(tourGuideObj.getPublished(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"));
            holderTourGuide.tourGuideDescription.setText(tourGuideObj.getExcerpt());

            ((TourGuideViewHolder) holder).background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when this row was bound.
                    mClickListener.recyclerViewListClicked(view, position);
                }
            });
        }

        if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).mDilatingDotsProgressBar.showNow();
        }
    }

    @Override
    public int getItemCount() {
        // Includes the loading marker in the count, so the loading row takes up a real position.
        return mTourGuideList == null ? 0 : mTourGuideList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element is the loading marker; any other element is an entry.
        return mTourGuideList.get(position) != null ? VIEW_TYPE_TOUR_GUIDE : VIEW_TYPE_LOADING;
    }

    /**
     * Does nothing on an empty list. With true it appends the marker and notifies its index. With
     * false it removes whatever element is last, so it relies on the marker being there: with 10
     * entries plus the marker, index 10 is removed and notifyItemRemoved receives the new size,
     * 10.
     */
    public void isShowNullData(boolean isLoading) {
        if (mTourGuideList != null && mTourGuideList.size() > 0) {
            if (isLoading) {
                mTourGuideList.add(null);
                notifyItemInserted(mTourGuideList.size() - 1);
            } else {
                mTourGuideList.remove(mTourGuideList.size() - 1);
                notifyItemRemoved(mTourGuideList.size());
            }
        }
    }

    /**
     * Common base class, so onCreateViewHolder can return either row type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the dots progress bar, which is started when the loading row is bound.
     */
    class ProgressViewHolder extends ViewHolder {
        DilatingDotsProgressBar mDilatingDotsProgressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            mDilatingDotsProgressBar = (DilatingDotsProgressBar) itemView.findViewById(R.id.progress);
        }
    }

    /**
     * Caches the entry row's views; background is the tap target for the whole row.
     */
    class TourGuideViewHolder extends ViewHolder {
        View background;
        ScaleImageView tourGuidePhoto;
        TextView tourGuideTitle;
        TextView tourGuideDate;
        TextView tourGuideDescription;

        public TourGuideViewHolder(@NonNull View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.tourGuideItemBackground);
            tourGuidePhoto=itemView.findViewById(R.id.ivTourGuidePhotoItem);
            tourGuideTitle = itemView.findViewById(R.id.tvTourGuideTitleItem);
            tourGuideDate = itemView.findViewById(R.id.tvTourGuideDateItem);
            tourGuideDescription = itemView.findViewById(R.id.tvTourGuideDescriptionItem);
        }
    }
}
