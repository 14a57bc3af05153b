/*
 * Declares the binding for the bottomsheet_action_review_dialog layout. Five view references are
 * fixed in the constructor, and the static inflate and bind methods create or attach an instance
 * for that layout through the data binding library. The shorter inflate overloads fill in the
 * default component, and the one-argument form inflates with no parent and without attaching.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BottomsheetActionReviewDialogBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;

    public final TextView textView;

    /**
     * Fields are assigned by position; the three LinearLayouts share a type, so passing them in
     * another order would still compile.
     */
    public BottomsheetActionReviewDialogBinding(DataBindingComponent bindingComponent,
                                                View view, ImageView imageView, LinearLayout firstLayout,
                                                LinearLayout secondLayout, LinearLayout thirdLayout, TextView textView) {
        // The 0 means no observable local fields are tracked.
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.textView = textView;
    }

    public static BottomsheetActionReviewDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BottomsheetActionReviewDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<BottomsheetActionReviewDialogBinding>inflateInternal(inflater, R.layout.bottomsheet_action_review_dialog, root, attachToRoot, component);
    }

    public static BottomsheetActionReviewDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BottomsheetActionReviewDialogBinding bind(View view) {
        // Expects a view inflated from this layout; the result of bind is cast to this type.
        return (BottomsheetActionReviewDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottomsheet_action_review_dialog);
    }
}
