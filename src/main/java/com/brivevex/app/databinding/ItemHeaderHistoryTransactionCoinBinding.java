package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderHistoryTransactionCoinBinding extends ViewDataBinding {

    public final AppCompatTextView tvTitle;
    /**
     * Compile-time constant, inlined into callers.
     */
    public static final int noId = 0;
    /**
     * One view stored once, and the second ViewDataBinding argument is fixed at 0.
     */
    public ItemHeaderHistoryTransactionCoinBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView tvTitle) {
        super(bindingComponent, root, 0);
        this.tvTitle = tvTitle;
    }

}
