package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAttachFileUserChatVocBinding extends ViewDataBinding {

    public final ImageView imgAvatar;
    public final TextView tvSent;
    /**
     * Views are stored once into final fields, and the second argument to ViewDataBinding is fixed at 0.
     */
    public ItemAttachFileUserChatVocBinding(DataBindingComponent bindingComponent, View root, ImageView imgAvatar, TextView tvSent) {
        super(bindingComponent, root, 0);
        this.imgAvatar = imgAvatar;
        this.tvSent = tvSent;
    }
    /**
     * Compile-time constant, so callers copy its value when compiled.
     */
    public static final int noId = 0;

}
