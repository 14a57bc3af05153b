package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChooseStoreBinding extends ViewDataBinding {

    public final TextView storeMall;
    /**
     * A single view, stored once in a final field, and ViewDataBinding receives 0 as its second argument.
     */
    public ItemChooseStoreBinding(DataBindingComponent bindingComponent, View root, TextView storeMall) {
        super(bindingComponent, root, 0);
        this.storeMall = storeMall;
    }
    public static final int noId = 0;

}
