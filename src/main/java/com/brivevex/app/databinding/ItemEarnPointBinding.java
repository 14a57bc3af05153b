package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEarnPointBinding extends ViewDataBinding {

    public final View border;
    public final ImageView earnPointIcon;
    public final TextView nameEarnPoint;
    /**
     * Parameters run icon, name, border while the fields declare border first, so call sites
     * follow the parameter order.
     */
    public ItemEarnPointBinding(DataBindingComponent bindingComponent, View root, ImageView earnPointIcon, TextView nameEarnPoint, View border) {
        super(bindingComponent, root, 0);
        this.border = border;
        this.earnPointIcon = earnPointIcon;
        this.nameEarnPoint = nameEarnPoint;
    }
    /**
     * Constant 0, inlined wherever it is used.
     */
    public static final int noId = 0;

}
