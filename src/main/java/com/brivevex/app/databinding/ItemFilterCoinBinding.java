package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFilterCoinBinding extends ViewDataBinding {

    public final TextView tvFilter;
    /**
     * A single view kept in a final field, and ViewDataBinding gets 0 as its second argument.
     */
    public ItemFilterCoinBinding(DataBindingComponent bindingComponent, View root, TextView tvFilter) {
        super(bindingComponent, root, 0);
        this.tvFilter = tvFilter;
    }
    public static final int noId = 0;

}
