package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

public abstract class ItemFloatButtonBinding extends j_2 {

    public final ImageView imgBg;
    public final ImageView imgIcon;
    /**
     * imgBg and imgIcon are both ImageViews, so swapped arguments compile unnoticed.
     */
    public ItemFloatButtonBinding(c_2 bindingComponent, View root, ImageView imgBg, ImageView imgIcon) {
        super(root, 0, bindingComponent);
        this.imgBg = imgBg;
        this.imgIcon = imgIcon;
    }
    public static final int noId = 0;

}
