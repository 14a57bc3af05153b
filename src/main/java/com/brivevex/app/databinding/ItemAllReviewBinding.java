package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

public abstract class ItemAllReviewBinding extends j_2 {

    public final TextView subtitle_text;
    public final TextView title_text;
    /**
     * Both views are TextViews, so swapping subtitle_text and title_text at a call site still
     * compiles.
     */
    public ItemAllReviewBinding(c_2 bindingComponent, View root, TextView subtitle_text, TextView title_text) {
        super(root, 0, bindingComponent);
        this.subtitle_text = subtitle_text;
        this.title_text = title_text;
    }

}
