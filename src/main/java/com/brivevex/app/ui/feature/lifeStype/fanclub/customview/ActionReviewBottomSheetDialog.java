/*
 * Builds a bottom sheet from the review given at construction and forwards each row tap to the
 * ActionReview callback set through setCallback. The action rows do not close the sheet; only the
 * image view does. The hide row's label changes depending on whether the review is already hidden.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.customview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The actions on one of the user's reviews: edit, hide or show again, delete.
 */
public class ActionReviewBottomSheetDialog extends BottomSheetDialogFragment {
    public final ReviewResponse review;
    public ActionReview callback;

    public ActionReviewBottomSheetDialog() {
        this(null);
    }

    public ActionReviewBottomSheetDialog(ReviewResponse review) {
        this.review = review;
    }

    public void setCallback(ActionReview callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bottomsheet_action_review_dialog, container, false);
        TextView hiddenText = root.findViewById(R.id.tvHiddenReview);
        // hidden == 1 means the review is already hidden, so the row offers to show it again; any
        // other value, or no review, offers to hide it.
        hiddenText.setText(review != null && review.getHidden() == 1 ? R.string.unhidden_review : R.string.hidden_review);
        root.findViewById(R.id.imageView).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.layoutEdit).setOnClickListener(v -> {
            // With no callback set, taps on these rows do nothing.
            if (callback != null) callback.onEditReview();
        });
        root.findViewById(R.id.layoutHidden).setOnClickListener(v -> {
            // The hide/show row reports through onReportReview.
            if (callback != null) callback.onReportReview();
        });
        root.findViewById(R.id.layoutDelete).setOnClickListener(v -> {
            if (callback != null) callback.onDeleteReview();
        });
        return root;
    }

    public interface ActionReview {
        void onReportReview();

        void onEditReview();

        void onDeleteReview();
    }
}
