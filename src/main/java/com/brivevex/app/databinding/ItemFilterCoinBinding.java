package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

public abstract class ItemFilterCoinBinding extends j_2 {

    public final TextView tvFilter;
    /**
     * A single view kept in a final field, and j_2 gets 0 as its second argument.
     */
    public ItemFilterCoinBinding(c_2 bindingComponent, View root, TextView tvFilter) {
        super(root, 0, bindingComponent);
        this.tvFilter = tvFilter;
    }
    public static final int noId = 0;

}
