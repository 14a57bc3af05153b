package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemChallengeSentImageBinding extends ViewDataBinding {

    public final ImageView btnZoomImage;
    public final ShapeableImageView imgChallenge;
    public final TextView tvContent;
    /**
     * Compile-time constant 0, inlined into every caller.
     */
    public static final int noId = 0;
    /**
     * Parameter order (imgChallenge, btnZoomImage, tvContent) differs from field declaration
     * order, so callers must follow the parameters.
     */
    public ItemChallengeSentImageBinding(DataBindingComponent bindingComponent, View root, ShapeableImageView imgChallenge, ImageView btnZoomImage, TextView tvContent) {
        super(bindingComponent, root, 0);
        this.imgChallenge = imgChallenge;
        this.btnZoomImage = btnZoomImage;
        this.tvContent = tvContent;
    }

}
