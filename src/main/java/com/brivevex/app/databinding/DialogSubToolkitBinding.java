package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a single RecyclerView, stored once in the constructor.
 */
public abstract class DialogSubToolkitBinding extends ViewDataBinding {
    public DialogSubToolkitBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
    public final RecyclerView recyclerView;

    public static final int sIncludeId = 0;

}
