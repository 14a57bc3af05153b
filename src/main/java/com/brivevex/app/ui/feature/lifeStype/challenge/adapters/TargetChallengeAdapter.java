/*
 * Shows a list of challenge targets. Each row holds two horizontal image strips and a nested
 * TargetChallengeAdapter for child targets, so the same structure repeats one adapter per level.
 * Each holder builds its image adapters and child adapter once, in its constructor. It wires their
 * callbacks to the outer imageListener and adds its own row position, so the receiver can tell
 * which target and which child was touched. fillContent then feeds a target's image lists and
 * children into those adapters. It also sets the progress, gift, duration, status and action views
 * from the target's fields.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.databinding.ItemTargetBinding;
import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;

import java.util.ArrayList;

public class TargetChallengeAdapter extends RecyclerView.Adapter {
    /**
     * Receives every image and child event from this adapter's rows, already tagged with row
     * positions.
     */
    public final TargetImageListener imageListener;
    /**
     * Created lazily from the first parent's context and reused for all later rows.
     */
    public LayoutInflater inflater;
    /**
     * Read at bind time. When true, bind shows the notes box for non-upload targets and raises the
     * card to elevation 2. Child adapters built inside holders keep the default false, so nested
     * rows never show it.
     */
    public boolean showActions = false;
    /**
     * Replaced wholesale by a parent row's fillContent for child adapters. Whoever replaces it
     * must then call a notify method, as fillContent does.
     */
    public ArrayList<ChallengeTarget> targets = new ArrayList<>();
    /**
     * Passed unchanged to every child adapter, so a target at any depth reaches the same listener.
     */
    public final SeeTargetListener seeTargetListener;

    public TargetChallengeAdapter(TargetImageListener imageListener, SeeTargetListener seeTargetListener) {
        this.imageListener = imageListener;
        this.seeTargetListener = seeTargetListener;
    }

    @Override
    public int getItemCount() {
        return targets.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // The view type argument is ignored; every row uses the item_target layout.
        ItemTargetBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_target, viewGroup, false);
        return new TargetViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawHolder, int i) {
        TargetViewHolder holder = (TargetViewHolder) rawHolder;
        ChallengeTarget target = targets.get(i);
        holder.fillContent(target);
    }

    public class TargetViewHolder extends RecyclerView.ViewHolder {
        // Outer adapter, reached by the click listeners of this package
        public final TargetChallengeAdapter adapter = TargetChallengeAdapter.this;
        /**
         * Built with false and fed the target's sent image URLs in fillContent; it fills
         * rvTargetStepsC.
         */
        public final ChallengeImagesAdapter uploadedImagesAdapter;
        /**
         * Built with true and fed the target's uploaded images in fillContent; it fills
         * rvTargetStepsB.
         */
        public final ChallengeImagesAdapter sentImagesAdapter;
        /**
         * Shows this target's children in rvTargetStepsA, using its own adapter and holders with
         * their own listeners.
         */
        public final TargetChallengeAdapter childAdapter;
        public static final int DEFAULT_VALUE = 0;

        public final ItemTargetBinding binding;

        public TargetViewHolder(ItemTargetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Events from this row's image strips are renamed on their way up. onItemRemoved(p)
            // becomes onImageSelected(row, p), and onUploadClicked becomes onImageRemoved(row).
            // Submissions pass through unchanged. The row is read at event time, so it follows
            // moves.
            ChallengeImagesListener challegeImageListener = new ChallengeImagesListener() {
                @Override
                public void onItemRemoved(int position) {
                    imageListener.onImageSelected(getAdapterPosition(), position);
                }

                @Override
                public void onUploadClicked() {
                    imageListener.onImageRemoved(getAdapterPosition());
                }

                @Override
                public void onChallengeSubmitted(String imageUrl, String caption, String reason) {
                    imageListener.onChallengeSubmitted(imageUrl, caption, reason);
                }
            };
            // Both image adapters share one listener, so an event from either strip reaches the
            // same callbacks.
            uploadedImagesAdapter = new ChallengeImagesAdapter(this.itemView.getContext(), false, challegeImageListener);
            sentImagesAdapter = new ChallengeImagesAdapter(this.itemView.getContext(), true, challegeImageListener);
            // Lets the anonymous listener below reach this holder's position, because inside it
            // this refers to the listener.
            TargetChallengeAdapter.TargetViewHolder currentHolder = this;

            // Maps child-row events to outer calls. With outer row 3 and child row 1: the child's
            // onImageSelected(1, image) becomes onImageReplaced(3, 1, image), the child's upload
            // click becomes onChildImageClicked(3, 1), and the child's onImageRemoved(1) becomes
            // onImageChecked(3, 1). The callbacks with empty bodies do nothing, so only
            // submissions pass further up from deeper levels.
            childAdapter = new TargetChallengeAdapter(new TargetImageListener() {
                @Override
                public void onItemRemoved(int position) {

                }

                @Override
                public void onUploadClicked() {

                }

                @Override
                public void onImageSelected(int targetItemOrder, int imageItemClicked) {
                    imageListener.onImageReplaced(currentHolder.getAdapterPosition(), targetItemOrder, imageItemClicked);

                }

                @Override
                public void onChallengeSubmitted(String imageUrl, String caption, String reason) {
                    imageListener.onChallengeSubmitted(imageUrl, caption, reason);
                }

                @Override
                public void onImageReplaced(int targetItemOrder, int imageItemClicked, int myOrder) {

                }

                @Override
                public void onChildImageClicked(int targetOrder, int imageItemClicked) {
                }

                @Override
                public void onUploadButtonClicked(int i) {
                    // i is the child row's position, as sent by the default branch of
                    // ChallengeRecyclerClickListener.
                    imageListener.onChildImageClicked(currentHolder.getAdapterPosition(), i);
                }

                @Override
                public void onImageChecked(int targetItemOrder, int imageItemClicked) {

                }

                @Override
                public void onImageRemoved(int imageItemClicked) {
                    imageListener.onImageChecked(currentHolder.getAdapterPosition(), imageItemClicked);
                }
            }, seeTargetListener);

            // Strip C scrolls horizontally and holds the adapter fed with sent image URLs.
            binding.rvTargetStepsC.setAdapter(uploadedImagesAdapter);
            binding.rvTargetStepsC.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), RecyclerView.HORIZONTAL, false));

            binding.rvTargetStepsB.setAdapter(sentImagesAdapter);
            binding.rvTargetStepsB.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), RecyclerView.HORIZONTAL, false));

            // Child targets stack vertically inside this row.
            binding.rvTargetStepsA.setAdapter(childAdapter);
            binding.rvTargetStepsA.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), RecyclerView.VERTICAL, false));

            // Code 5 matches no named constant in ChallengeRecyclerClickListener, so its default
            // branch runs. That branch calls imageListener.onUploadButtonClicked with this row's
            // position.
            binding.tvTargetTitle.setOnClickListener(new ChallengeRecyclerClickListener(this, 5));
        }

        public void fillContent(ChallengeTarget target) {
            // The lists are assigned by reference, so each notify call below is needed for the
            // nested lists to redraw with the new data.
            sentImagesAdapter.uploadedImages = target.getUploadedImages();
            sentImagesAdapter.notifyDataSetChanged();
            uploadedImagesAdapter.sentImages = target.getSentImageUrls();
            uploadedImagesAdapter.notifyDataSetChanged();
            childAdapter.targets = target.getTargetChildren();
            childAdapter.notifyDataSetChanged();

            // Reset first because holders are reused. Only the showActions path below makes the
            // box visible again.
            binding.rvTargetNotesContainer.setVisibility(View.GONE);
            if (showActions) {
                // upload_image targets never get the notes box. foot_print and calo share one note
                // text, and checkin_event and review each have their own.
                if (!"upload_image".equals(target.getTarget())) {
                    binding.rvTargetNotesContainer.setVisibility(View.VISIBLE);
                    // A new click listener is made on each bind, so it always carries the target
                    // now shown.
                    binding.rvTargetNotesContainer.setOnClickListener(new ChallengeItemClickListener(this, target, ChallengeItemClickListener.TARGET_ITEM));
                    if ("foot_print".equals(target.getTarget()) || "calo".equals(target.getTarget())) {
                        binding.tvTargetNote.setText(itemView.getResources().getString(R.string.seeTargetStepCounting));
                    } else if ("checkin_event".equals(target.getTarget())) {
                        binding.tvTargetNote.setText(itemView.getResources().getString(R.string.seeTargetJoinEvent));
                    } else if ("review".equals(target.getTarget())) {
                        binding.tvTargetNote.setText(itemView.getResources().getString(R.string.seeTargetReview));
                    }
                }
                binding.cvTargetCard.setElevation(2f);
            } else {
                binding.cvTargetCard.setElevation(0);
            }
            // For the title "Walk", this gives the label, a colon, a blank line, then "Walk". A
            // null or empty title leaves only the label line.
            String title = itemView.getResources().getString(R.string.challenge_target) + ": \n\n"
                    + (!TextUtils.isEmpty(target.getTitle()) ? target.getTitle() : "");

            binding.tvTargetDate.setText(title);

            // The gift line shows only when vouchers is non-empty and the English voucher text is
            // non-null. The saved language "en" picks getVoucherEn, and any other language picks
            // getVoucherVi.
            if (target.getVouchers() != null && target.getVouchers().size() > 0 && target.getVoucherEn() != null) {
                if (LocaleManager.getInstance().getSavedLanguage().equals("en")) {
                    binding.tvTargetGoal.setText(binding.tvTargetStatus.getResources().getString(R.string.challenge_detail_gift) + ": " + target.getVoucherEn());
                } else {
                    binding.tvTargetGoal.setText(binding.tvTargetStatus.getResources().getString(R.string.challenge_detail_gift) + ": " + target.getVoucherVi());
                }
                binding.tvTargetGoal.setVisibility(View.VISIBLE);
            } else {
                binding.tvTargetGoal.setVisibility(View.GONE);
            }
            if (target.getDuration() != null) {
                // The duration is put into the challenge_detail_duration format string through its
                // toString value.
                binding.tvTargetLabel.setText(binding.tvTargetLabel.getResources().getString(R.string.challenge_detail_duration, target.getDuration().toString()));
                binding.tvTargetLabel.setVisibility(View.VISIBLE);
            } else {
                binding.tvTargetLabel.setVisibility(View.GONE);
            }

            // Null count or minimum point: no progress bar and no actions. The check icon appears
            // only if the challenge is complete.
            if (target.getCount() == null || target.getMinPoint() == null) {
                binding.ivTargetAvatar.setBackgroundResource(R.drawable.bg_circle_gray);
                binding.pbTargetProgress.setVisibility(View.GONE);
                setActionsVisible(false);
                if (target.isCompleteChallenge()) {
                    binding.ivTargetAvatar.setBackgroundResource(R.drawable.ic_check_done_circle);
                }
            } else if (target.getMinPoint() != null && target.getCount() != null && target.getCount() >= target.getMinPoint()) {
                binding.ivTargetAvatar.setBackgroundResource(R.drawable.ic_check_done_circle);
                binding.pbTargetProgress.setProgressBar(target.getCount(), target.getMinPoint());
                binding.pbTargetProgress.setVisibility(View.VISIBLE);
                setActionsVisible(false);
                if (target.canUploadImages()) {
                    binding.tvTargetUnit.setVisibility(View.VISIBLE);
                    binding.rvTargetStepsC.setVisibility(View.VISIBLE);
                }
            } else if (target.getMinPoint() != null && target.getCount() != null) {
                binding.ivTargetAvatar.setBackgroundResource(R.drawable.bg_circle_gray);
                binding.pbTargetProgress.setProgressBar(target.getCount(), target.getMinPoint());
                binding.pbTargetProgress.setVisibility(View.VISIBLE);
                setActionsVisible(target.canUploadImages());
                if (target.canUploadImages() && !target.getSentImageUrls().isEmpty()) {
                    binding.tvTargetUnit.setVisibility(View.VISIBLE);
                    binding.rvTargetStepsC.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTargetUnit.setVisibility(View.GONE);
                    binding.rvTargetStepsC.setVisibility(View.GONE);

                }
            }

            // This runs after the progress checks, so a known status decides the avatar last. For
            // example, a count over the minimum with status running still ends with a gray circle.
            if (target.getStatus() != null && !target.getStatus().isEmpty()) {
                switch (target.getStatus()) {
                    case "running":
                        binding.tvTargetStatus.setBackgroundTintList(ContextCompat.getColorStateList(binding.tvTargetStatus.getContext(), R.color.color_event_item_tag_pink));
                        binding.tvTargetStatus.setTextColor(ContextCompat.getColorStateList(binding.tvTargetStatus.getContext(), R.color.color_main_life_style));
                        binding.tvTargetStatus.setText(R.string.challenge_tag_happenning);

                        binding.ivTargetAvatar.setBackgroundResource(R.drawable.bg_circle_gray);
                        break;
                    case "completed":
                        binding.tvTargetStatus.setBackgroundTintList(ContextCompat.getColorStateList(binding.tvTargetStatus.getContext(), R.color.grey_target_progress));
                        binding.tvTargetStatus.setTextColor(ContextCompat.getColorStateList(binding.tvTargetStatus.getContext(), R.color.white));
                        binding.tvTargetStatus.setText(R.string.challenge_current_progress_header);

                        binding.ivTargetAvatar.setBackgroundResource(R.drawable.ic_check_done_circle);
                        break;
                    case "unavailable":
                        binding.tvTargetStatus.setBackgroundTintList(ContextCompat.getColorStateList(binding.tvTargetStatus.getContext(), R.color.grey_target_progress));
                        binding.tvTargetStatus.setTextColor(ContextCompat.getColorStateList(binding.tvTargetStatus.getContext(), R.color.white));
                        binding.tvTargetStatus.setText(R.string.challenge_not_started_yet);

                        binding.ivTargetAvatar.setBackgroundResource(R.drawable.bg_circle_gray);
                        break;
                    case "expired":
                        binding.tvTargetStatus.setBackgroundTintList(ContextCompat.getColorStateList(binding.tvTargetStatus.getContext(), R.color.grey_target_progress));
                        binding.tvTargetStatus.setTextColor(ContextCompat.getColorStateList(binding.tvTargetStatus.getContext(), R.color.white));
                        binding.tvTargetStatus.setText(R.string.challenge_tag_expired);

                        binding.ivTargetAvatar.setBackgroundResource(R.drawable.bg_circle_gray);
                        break;
                }
                // The tag is shown for any non-empty status, including one none of the cases
                // match.
                binding.tvTargetStatus.setVisibility(View.VISIBLE);
            } else {
                binding.tvTargetStatus.setVisibility(View.GONE);
            }
        }

        /**
         * Toggles five views together: strips B and C, their labels, and the title that carries
         * the upload click.
         */
        public void setActionsVisible(boolean show) {
            if (show) {
                binding.tvTargetUnit.setVisibility(View.VISIBLE);
                binding.rvTargetStepsC.setVisibility(View.VISIBLE);

                binding.tvTargetValue.setVisibility(View.VISIBLE);
                binding.rvTargetStepsB.setVisibility(View.VISIBLE);
                binding.tvTargetTitle.setVisibility(View.VISIBLE);
            } else {
                binding.tvTargetUnit.setVisibility(View.GONE);
                binding.rvTargetStepsC.setVisibility(View.GONE);

                binding.tvTargetValue.setVisibility(View.GONE);
                binding.rvTargetStepsB.setVisibility(View.GONE);
                binding.tvTargetTitle.setVisibility(View.GONE);
            }
        }
    }

}
