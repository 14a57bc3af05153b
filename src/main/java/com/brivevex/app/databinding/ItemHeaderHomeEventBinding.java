package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderHomeEventBinding extends ViewDataBinding {

    public final View bannerLeft;
    public final View bannerRight;
    /**
     * bannerLeft and bannerRight share the type View, so swapped arguments compile.
     */
    public ItemHeaderHomeEventBinding(DataBindingComponent bindingComponent, View root, View bannerLeft, View bannerRight) {
        super(bindingComponent, root, 0);
        this.bannerLeft = bannerLeft;
        this.bannerRight = bannerRight;
    }

}
