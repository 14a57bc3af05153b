/*
 * Abstract binding for a sent-image challenge item layout. It takes three views and stores each
 * under two field names, so six fields hold three distinct objects. The inflate overloads reach
 * inflateInternal with R.layout.item_challenge_sent_image, and bind wraps an already inflated view
 * of that layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemChallengeSentImageBinding extends ViewDataBinding {

    public final ImageView btnZoomImage;

    /**
     * Same object as btnZoomImage.
     */
    public final ImageView sentImageBadge;
    public final ShapeableImageView imgChallenge;
    /**
     * Same object as imgChallenge, so an image set through either field shows in both.
     */
    public final ShapeableImageView sentImage;
    public final TextView tvContent;
    /**
     * Same object as tvContent.
     */
    public final TextView sentCaption;
    public static final int noId = 0;
    /**
     * The parameter order (image, button, text) differs from the field order. Callers must follow
     * the parameters.
     */
    public ItemChallengeSentImageBinding(DataBindingComponent bindingComponent, View root, ShapeableImageView imgChallenge, ImageView btnZoomImage, TextView tvContent) {
        super(bindingComponent, root, 0);
        this.imgChallenge = imgChallenge;
        this.sentImage = imgChallenge;
        this.btnZoomImage = btnZoomImage;
        this.sentImageBadge = btnZoomImage;
        this.tvContent = tvContent;
        this.sentCaption = tvContent;
    }

    public static ItemChallengeSentImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemChallengeSentImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // All inflate overloads end here.
        return ViewDataBinding.<ItemChallengeSentImageBinding>inflateInternal(inflater, R.layout.item_challenge_sent_image, root, attachToRoot, component);
    }

    public static ItemChallengeSentImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemChallengeSentImageBinding bind(View view) {
        // The cast holds only for a view from item_challenge_sent_image.
        return (ItemChallengeSentImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_challenge_sent_image);
    }
}
