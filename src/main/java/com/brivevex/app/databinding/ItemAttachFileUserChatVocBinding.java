package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

public abstract class ItemAttachFileUserChatVocBinding extends j_2 {

    public final ImageView imgAvatar;
    public final TextView tvSent;
    /**
     * Views are stored once into final fields, and the second argument to j_2 is fixed at 0.
     */
    public ItemAttachFileUserChatVocBinding(c_2 bindingComponent, View root, ImageView imgAvatar, TextView tvSent) {
        super(root, 0, bindingComponent);
        this.imgAvatar = imgAvatar;
        this.tvSent = tvSent;
    }
    /**
     * Compile-time constant, so callers copy its value when compiled.
     */
    public static final int noId = 0;

}
