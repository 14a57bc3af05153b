package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

/**
 * Declares no LOCAL_FIELD_COUNT. The superclass still receives 0 directly as a literal.
 */
public abstract class ItemViewmoreBinding extends j_2 {

    public final TextView tvViewMore;
    public final View viewDivider;

    public ItemViewmoreBinding(c_2 bindingComponent, View root_, TextView tvViewMore, View viewDivider) {
        super(root_, 0, bindingComponent);
        this.tvViewMore = tvViewMore;
        this.viewDivider = viewDivider;
    }
}
