/*
 * Shows the images picked for a new review as tiles one third of the screen wide. Position 0 is
 * always an add-image tile, and later positions each show an UploadReviewImage. The list starts
 * with a null placeholder at index 0 that is never bound as an image, so real images sit at index
 * 1 onward and the item count includes the add tile. Uploaded tiles draw either a resized bitmap
 * or a URL through Glide. Clicks go through AdapterClickListener and
 * ShowUploadedImageClickListener, built with holders that point back at this adapter.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.model.UploadReviewImage;
import com.brivevex.app.ui.feature.lifeStype.fanclub.add.AddFanClubActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageAddReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Computed once in the constructor. For example, a 1080-pixel-wide display gives 360-pixel
     * tiles, and integer division drops any remainder.
     */
    public final int itemWidth;
    /**
     * Position 0 is always rendered as the add tile, so real images must be stored at index 1 or
     * above.
     */
    public final ArrayList<UploadReviewImage> images;
    public final AddReviewImagesListener listener;

    public ImageAddReviewAdapter(AddFanClubActivity activity, AddReviewImagesListener listener) {
        this.listener = listener;
        itemWidth = activity.getResources().getDisplayMetrics().widthPixels / 3;
        images = new ArrayList<>();
        // This placeholder lets the add tile count as one item before any image has been chosen.
        images.add(null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ImageAddReviewAdapter.UploadImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenge_image_upload, parent, false));
        }
        return new ShowUploadedImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenge_just_uploaded_image, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position: 1 is the add tile and 2 is an uploaded image.
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as a null image entry, is printed and the row is left
        // as it was.
        try {
                // The add tile needs no per-position data, so only uploaded-image holders are
                // bound.
                if (holder instanceof ShowUploadedImageViewHolder) {
                    ShowUploadedImageViewHolder.bind((ShowUploadedImageViewHolder) holder, this.images.get(position));
                }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    public class UploadImageViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder.
        public final ImageAddReviewAdapter adapter = ImageAddReviewAdapter.this;
        public UploadImageViewHolder(View itemView) {
            super(itemView);
            // Inflating with the parent gives the view layout params, which lets their width be
            // overridden here.
            itemView.getLayoutParams().width = itemWidth;
            itemView.setOnClickListener(new AdapterClickListener(this, 2));
            // The limit label in this layout is always hidden.
            itemView.findViewById(R.id.tvLimit).setVisibility(View.GONE);
        }
    }

    public class ShowUploadedImageViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder.
        public final ImageAddReviewAdapter adapter = ImageAddReviewAdapter.this;
        public final ImageView imageBackground;

        public ShowUploadedImageViewHolder(View itemView) {
            super(itemView);
            itemView.getLayoutParams().width = itemWidth;
            imageBackground = itemView.findViewById(R.id.ivBackground);
            View imageRemove = itemView.findViewById(R.id.ivRemove);
            // A tap on the tile uses code 0 and a tap on the remove icon uses code 1 on
            // ShowUploadedImageClickListener, each built with this holder.
            itemView.setOnClickListener(new ShowUploadedImageClickListener(this, 0));
            imageRemove.setOnClickListener(new ShowUploadedImageClickListener(this, 1));
        }

        public static void bind(ImageAddReviewAdapter.ShowUploadedImageViewHolder holder, UploadReviewImage image) {
            // Images whose TYPE_IMAGE is 2 are drawn from their resized bitmap, and a null bitmap
            // returns without loading anything. Every other type is loaded from getPath_url.
            int i = 2;
            if (image.getTYPE_IMAGE() == i) {
                if (image.getResizedImageBitmap() != null) {
                    Glide.with(holder.itemView).load(image.getResizedImageBitmap()).into(holder.imageBackground);
                    return;
                }
                return;
            }
            Glide.with(holder.itemView).load(image.getPath_url()).into(holder.imageBackground);
        }
    }

    public interface AddReviewImagesListener {
        void onAddImageClicked();
        void onImageSelected(int index);
        void onImageRemoved(int index);
    }
}
