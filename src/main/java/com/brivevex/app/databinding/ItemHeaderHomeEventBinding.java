package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

public abstract class ItemHeaderHomeEventBinding extends j_2 {

    public final View bannerLeft;
    public final View bannerRight;
    /**
     * bannerLeft and bannerRight share the type View, so swapped arguments compile.
     */
    public ItemHeaderHomeEventBinding(c_2 bindingComponent, View root, View bannerLeft, View bannerRight) {
        super(root, 0, bindingComponent);
        this.bannerLeft = bannerLeft;
        this.bannerRight = bannerRight;
    }

}
