package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FinishChatVocDialogBinding extends ViewDataBinding {

    public static final int localFieldCount;
    public final ImageView imageView;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;

    static {
        // Zero, the same value passed to the superclass, so no observable fields are tracked.
        localFieldCount = 0;
    }

    /**
     * The first TextView parameter fills textView ahead of imageView, so argument order does not
     * follow field order.
     */
    public FinishChatVocDialogBinding(DataBindingComponent bindingComponent, View view,
            TextView textView, ImageView imageView, TextView textView2, TextView textView3,
            TextView textView4) {
        super(bindingComponent, view, 0);
        this.textView = textView;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
}
