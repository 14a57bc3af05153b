package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFloatButtonBinding extends ViewDataBinding {

    public final ImageView imgBg;
    public final ImageView imgIcon;
    /**
     * imgBg and imgIcon are both ImageViews, so swapped arguments compile unnoticed.
     */
    public ItemFloatButtonBinding(DataBindingComponent bindingComponent, View root, ImageView imgBg, ImageView imgIcon) {
        super(bindingComponent, root, 0);
        this.imgBg = imgBg;
        this.imgIcon = imgIcon;
    }
    public static final int noId = 0;

}
