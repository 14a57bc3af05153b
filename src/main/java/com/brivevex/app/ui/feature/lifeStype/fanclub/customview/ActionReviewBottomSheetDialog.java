package com.brivevex.app.ui.feature.lifeStype.fanclub.customview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivevex.app.R;
import com.brivevex.app.databinding.BottomsheetActionReviewDialogBinding;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The actions on one of the user's reviews: edit, hide or show again, delete.
 */
public class ActionReviewBottomSheetDialog extends BottomSheetDialogFragment {
    public final ReviewResponse review;
    public ActionReview callback;

    public ActionReviewBottomSheetDialog(ReviewResponse review) {
        this.review = review;
    }

    public void setCallback(ActionReview callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BottomsheetActionReviewDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_action_review_dialog, container, false);
        binding.textView.setText(review != null && review.getHidden() == 1 ? R.string.unhidden_review : R.string.hidden_review);
        binding.imageView.setOnClickListener(v -> dismiss());
        binding.firstLayout.setOnClickListener(v -> {
            if (callback != null) callback.onEditReview();
        });
        binding.secondLayout.setOnClickListener(v -> {
            if (callback != null) callback.onReportReview();
        });
        binding.thirdLayout.setOnClickListener(v -> {
            if (callback != null) callback.onDeleteReview();
        });
        return binding.getRoot();
    }

    public interface ActionReview {
        void onReportReview();

        void onEditReview();

        void onDeleteReview();
    }
}
