/*
 * Shows challenge images in a horizontal strip whose layout is fixed by uploadMode at
 * construction. Outside upload mode every row is a sent image from sentImages, with a caption and
 * badge chosen by its status. In upload mode position 0 is an add-image tile and later positions
 * show bitmaps from uploadedImages. The row count and binding read these two public lists directly
 * rather than the list held by ListAdapter, so callers assign a list and notify the adapter
 * themselves. Every row is sized to the same width, and taps go to the click listener classes with
 * a tag for each row kind.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.databinding.ItemChallengeSentImageBinding;
import com.brivevex.app.network.lifeStyle.model.ChallengeImage;
import com.brivevex.app.network.lifeStyle.model.UploadedImage;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ChallengeImagesAdapter extends ListAdapter<UploadedImage, RecyclerView.ViewHolder> {

    /**
     * Rows match when their ids are equal by equals, and their contents match when the whole
     * UploadedImage objects are equal; this applies only to lists given to submitList.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback<UploadedImage>() {
        @Override
        public boolean areItemsTheSame(@NonNull UploadedImage oldItem, @NonNull UploadedImage newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull UploadedImage oldItem, @NonNull UploadedImage newItem) {
            return oldItem.equals(newItem);
        }
    };

    public final ChallengeImagesListener listener;
    /**
     * Fixed for the adapter's lifetime; it selects both the row count source and the view types.
     */
    public final boolean uploadMode;
    /**
     * Starts empty, so a sent-mode adapter shows no rows until a list is assigned.
     */
    public ArrayList<ChallengeImage> sentImages;
    /**
     * Has no initial value; it is read only in upload mode.
     */
    public ArrayList<UploadedImage> uploadedImages;
    public final int imageWidth;
    /**
     * Created on first use from the first parent's context and reused for every later holder.
     */
    public LayoutInflater inflater;


    public ChallengeImagesAdapter(Context context, boolean uploadMode, ChallengeImagesListener listener) {
        super(diffCallback);
        this.listener = listener;
        // each image item takes 30% of the screen width
        imageWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.3F);
        this.uploadMode = uploadMode;

        // Only sentImages gets a default, so getItemCount can rely on it in sent mode without a
        // null check.
        sentImages = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The values come from getItemViewType: 0 is a sent image, 1 is the upload tile, and any
        // other value is an uploaded image.
        if (viewType == 0) {

            ItemChallengeSentImageBinding binding = DataBindingUtil.inflate
                    (inflater, R.layout.item_challenge_sent_image, parent, false);
            return new SentImageViewHolder(binding);
        } else if (viewType == 1){
            View view = inflater.inflate(R.layout.item_challenge_image_upload, parent, false);
            return new UploadImageViewHolder(view);
        }
        View view = inflater.inflate(R.layout.item_challenge_just_uploaded_image, parent, false);
        return new ShowUploadedImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is used as a direct index into the mode's list. In upload mode a row at
        // position p reads uploadedImages.get(p), so index 0 is never drawn because the tile holds
        // that slot.
        try {
            if (holder instanceof SentImageViewHolder) {
                ((SentImageViewHolder) holder).setSentImage(sentImages.get(position));
            } else if (holder instanceof UploadImageViewHolder) {
                //no op
            } else {
                ((ShowUploadedImageViewHolder) holder).setUploadedImage(uploadedImages.get(position));
            }
        } catch (Exception e ){
            // Any binding error, such as an index past the list's end, is printed and the row
            // keeps its previous contents.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (uploadMode){
            // The upload tile is not added on top: a list of 3 gives 3 rows, the tile plus two
            // images.
            return uploadedImages.size();
        } else {
            return sentImages == null ? 0 : sentImages.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, upload mode with 3 rows yields types 1, 2, 2, while sent mode returns 0 for
        // every position.
        if (uploadMode){
            if (position == 0){
                return 1;
            } else {
                return 2; //is showUploadedImage Type
            }
        } else {
            return 0;
        }
    }

    /**
     * Row for an image already sent, bound through data binding and opened by tapping the whole
     * row with tag 1.
     */
    public class SentImageViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder.
        public final ChallengeImagesAdapter adapter = ChallengeImagesAdapter.this;
        public final ItemChallengeSentImageBinding binding;

        public SentImageViewHolder(ItemChallengeSentImageBinding b) {
            super(b.getRoot());
            this.binding = b;
            // The layout params come from inflating against the parent, so the width can be set
            // here before the first layout.
            binding.getRoot().getLayoutParams().width = imageWidth;
            this.binding.getRoot().setOnClickListener(new ChallengeItemClickListener(this, b, 1));
        }

        private void setSentImage(ChallengeImage model) {
            Glide.with(itemView).load(model.getImage()).into(binding.sentImage);
            // Both views are made visible again because a recycled holder may have had them hidden
            // by the default case below.
            binding.sentCaption.setVisibility(View.VISIBLE);
            binding.sentImageBadge.setVisibility(View.VISIBLE);
            // Status 0 shows pending, 1 shows approved and 2 shows declined, each with its own
            // badge icon. Any other value hides the caption and the badge.
            switch (model.getStatus()){
                case 0:
                    binding.sentCaption.setText(itemView.getResources().getString(R.string.challenge_detail_pending));
                    Glide.with(itemView)
                            .load(itemView.getResources().getDrawable(R.drawable.ic_pending))
                            .into(binding.sentImageBadge);
                    break;
                case 1:
                    binding.sentCaption.setText(itemView.getResources().getString(R.string.challenge_detail_approved));
                    Glide.with(itemView)
                            .load(itemView.getResources().getDrawable(R.drawable.ic_check_valid))
                            .into(binding.sentImageBadge);
                    break;
                case 2:
                    binding.sentCaption.setText(itemView.getResources().getString(R.string.challenge_detail_decline));
                    Glide.with(itemView)
                            .load(itemView.getResources().getDrawable(R.drawable.ic_check_decline))
                            .into(binding.sentImageBadge);
                    break;
                default:
                    binding.sentCaption.setVisibility(View.GONE);
                    binding.sentImageBadge.setVisibility(View.GONE);
                    break;
            }

        }
    }

    /**
     * The add-image tile. It is never rebound, so it looks the same at every position it is used.
     */
    public class UploadImageViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder.
        public final ChallengeImagesAdapter adapter = ChallengeImagesAdapter.this;
        public UploadImageViewHolder(@NonNull View view) {
            super(view);
            view.getLayoutParams().width = imageWidth;
            // The whole tile is the tap target, with tag 1.
            view.setOnClickListener(new ChallengeRecyclerClickListener(this, 1));
            view.findViewById(R.id.tvLimit).setVisibility(View.GONE);
        }
    }

    /**
     * Row for an image picked in this session. Only its remove icon reacts to taps, using typeTag
     * as the tag.
     */
    public class ShowUploadedImageViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder.
        public final ChallengeImagesAdapter adapter = ChallengeImagesAdapter.this;
        public static final int typeTag = 0;
        public final ImageView background;
        public ShowUploadedImageViewHolder(@NonNull View view) {
            super(view);
            itemView.getLayoutParams().width = imageWidth;
            background = view.findViewById(R.id.ivBackground);
            ImageView clickView = view.findViewById(R.id.ivRemove);
            clickView.setOnClickListener(new ChallengeRecyclerClickListener(this, typeTag));
        }

        private void setUploadedImage(UploadedImage uploadedImage) {
            // Without a resized bitmap the view is cleared.
            if (uploadedImage.getResizedImageBitmap() != null) {
                Glide.with(itemView)
                        .load(uploadedImage.getResizedImageBitmap())
                        .into(background);
            } else {
                // Clearing cancels any pending load, so a recycled view does not keep showing an
                // earlier image.
                Glide.with(itemView).clear(background);
            }
        }
    }

}
