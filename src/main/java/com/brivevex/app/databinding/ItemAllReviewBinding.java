package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAllReviewBinding extends ViewDataBinding {

    public final TextView subtitle_text;
    public final TextView title_text;
    /**
     * Both views are TextViews, so swapping subtitle_text and title_text at a call site still
     * compiles.
     */
    public ItemAllReviewBinding(DataBindingComponent bindingComponent, View root, TextView subtitle_text, TextView title_text) {
        super(bindingComponent, root, 0);
        this.subtitle_text = subtitle_text;
        this.title_text = title_text;
    }

}
