/*
 * Adapter for a horizontal row of category buttons, each backed by two image views that share one
 * thumbnail. Item width is worked out from the screen width, the margin given at construction and
 * the item count, both when a holder is created and on every bind. Each holder keeps its Glide
 * target so that a rebind cancels the earlier load before starting a new one. Clicks go to one
 * shared listener, which finds the Category through the button's tag.
 */
package com.brivevex.app.aeon_haiphong.tabhome.directory.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.aeon_haiphong.tabhome.directory.object.Category;
import com.brivevex.app.common.view.AnimUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class CategoryDirectoryAdapter extends RecyclerView.Adapter<CategoryDirectoryAdapter.ItemHolder> {

    private final Context mContext;
    private List<Category> mList;
    /**
     * Sum of the start and end paddings, taken off the screen width before it is split between
     * items.
     */
    private final int mMargin;
    private final View.OnClickListener mClickListener;

    /**
     * The list is kept as given, while setList copies into a new list.
     */
    public CategoryDirectoryAdapter(Context context, View.OnClickListener clickListener, List<Category> list, int start, int end) {
        this.mContext = context;
        this.mClickListener = clickListener;
        this.mList = list;
        mMargin =start + end;
    }

    public void setList(List<Category> list) {
        mList = new ArrayList<>();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_directory_category_haiphong, parent, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // More than three items shows three and a half per screen as a scroll hint. For width 1080
        // and margin 40 that is 1040 / 3.5, about 297 px. With three or fewer, the width is split
        // evenly: two items give 520 each. An empty list never gets here, because no holders are
        // created when the count is 0.
        if (mList.size() > 3) {
            layoutParams.width = (int) ((displayMetrics.widthPixels - mMargin) / (3.5));
        } else {
            layoutParams.width = (displayMetrics.widthPixels - mMargin) / mList.size();
        }
        v.setLayoutParams(layoutParams);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // Holders are reused after setList, so the width is recomputed for the current item count.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (mList.size() > 3) {
            layoutParams.width = (int) ((displayMetrics.widthPixels - mMargin) / (3.5));
        } else {
            layoutParams.width = (displayMetrics.widthPixels - mMargin) / mList.size();
        }
        holder.itemView.setLayoutParams(layoutParams);
        holder.setData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        Button mBtn;
        ImageView mImg1, mImg2;
        /**
         * The pending bitmap request for this holder, cleared before the next load so a late
         * result cannot fill a reused row.
         */
        CustomTarget<Bitmap> mTarget;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            mBtn = itemView.findViewById(R.id.btnItemCat);
            mImg1 = itemView.findViewById(R.id.imgItemCat1);
            mImg2 = itemView.findViewById(R.id.imgItemCat2);
        }

        public void setData(Category item) {
            try {
                if (mTarget != null) Glide.with(mContext).clear(mTarget);
                mTarget = Glide.with(mContext).asBitmap().load(item.getThumb()).into(
                        new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                               // Before layout the height is 0, so the _155sdp dimension is used
                               // instead.
                               int targetHeight = mImg1.getHeight();
                               if(targetHeight <=0)targetHeight = mContext.getResources().getDimensionPixelSize(R.dimen._155sdp);

                                // Scales the bitmap width to the target height. A 600x400 bitmap
                                // at height 300 gives ratio 0.75 and width 450, applied to both
                                // image views.
                                float ratio = ((float) targetHeight) / resource.getHeight();
                                int finalWight = (int) (resource.getWidth() * (ratio));
                                if(finalWight > 0){
                                    mImg1.getLayoutParams().width = finalWight;
                                    mImg2.getLayoutParams().width = finalWight;
                                }
                                mImg1.requestLayout();
                                mImg2.requestLayout();
                                mImg1.setImageBitmap(resource);
                                mImg2.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        }
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The tag carries the Category, so the shared mClickListener can tell which item was
            // tapped.
            mBtn.setTag(item);
            mBtn.setText(item.getTitle());
            // Both image views hold the same bitmap and are animated together by AnimUtils.
            AnimUtils.setAnimInfinityImage(mImg1, mImg2, 50000);
            mBtn.setOnClickListener(mClickListener);
        }

    }
}
