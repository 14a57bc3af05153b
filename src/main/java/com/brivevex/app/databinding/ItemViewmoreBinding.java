package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Declares no LOCAL_FIELD_COUNT. The superclass still receives 0 directly as a literal.
 */
public abstract class ItemViewmoreBinding extends ViewDataBinding {

    public final TextView tvViewMore;
    public final View viewDivider;

    public ItemViewmoreBinding(DataBindingComponent bindingComponent, View root_, TextView tvViewMore, View viewDivider) {
        super(bindingComponent, root_, 0);
        this.tvViewMore = tvViewMore;
        this.viewDivider = viewDivider;
    }
}
