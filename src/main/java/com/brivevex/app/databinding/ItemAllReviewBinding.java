/*
 * Abstract binding for the review list item layout, holding its two text views in final fields.
 * The inflate overloads reach inflateInternal with R.layout.item_all_review, and bind wraps an
 * already inflated view of that layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAllReviewBinding extends ViewDataBinding {

    /**
     * Field names keep the snake_case form that the constructor parameters use.
     */
    public final TextView subtitle_text;
    public final TextView title_text;
    public ItemAllReviewBinding(DataBindingComponent bindingComponent, View root, TextView subtitle_text, TextView title_text) {
        // The local field count is 0, so no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.subtitle_text = subtitle_text;
        this.title_text = title_text;
    }

    public static ItemAllReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAllReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemAllReviewBinding>inflateInternal(inflater, R.layout.item_all_review, root, attachToRoot, component);
    }

    public static ItemAllReviewBinding inflate(LayoutInflater inflater) {
        // Null parent, not attached: the root comes back detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAllReviewBinding bind(View view) {
        // The cast holds only for a view inflated from item_all_review.
        return (ItemAllReviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_all_review);
    }
}
