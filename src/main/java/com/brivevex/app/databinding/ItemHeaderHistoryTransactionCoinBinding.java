package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.c_2;
import androidx.databinding.j_2;

public abstract class ItemHeaderHistoryTransactionCoinBinding extends j_2 {

    public final AppCompatTextView tvTitle;
    /**
     * Compile-time constant, inlined into callers.
     */
    public static final int noId = 0;
    /**
     * One view stored once, and the second j_2 argument is fixed at 0.
     */
    public ItemHeaderHistoryTransactionCoinBinding(c_2 bindingComponent, View root, AppCompatTextView tvTitle) {
        super(root, 0, bindingComponent);
        this.tvTitle = tvTitle;
    }

}
