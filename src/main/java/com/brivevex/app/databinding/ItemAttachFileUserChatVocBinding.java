/*
 * Abstract binding for a chat attachment item layout. It receives two views and exposes each under
 * two field names. The inflate overloads end in inflateInternal with
 * R.layout.item_attach_file_user_chat_voc, and bind wraps an already inflated view of that layout.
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

public abstract class ItemAttachFileUserChatVocBinding extends ViewDataBinding {

    public final ImageView imgAvatar;

    /**
     * attachmentImage is the same object as imgAvatar, because the constructor assigns one
     * argument to both. Changing one changes what the other shows.
     */
    public final ImageView attachmentImage;
    public final TextView tvSent;
    /**
     * attachmentName refers to the same view as tvSent.
     */
    public final TextView attachmentName;
    /**
     * Views are stored once into final fields, and the second argument to ViewDataBinding is fixed at 0.
     */
    public ItemAttachFileUserChatVocBinding(DataBindingComponent bindingComponent, View root, ImageView imgAvatar, TextView tvSent) {
        super(bindingComponent, root, 0);
        this.imgAvatar = imgAvatar;
        this.attachmentImage = imgAvatar;
        this.tvSent = tvSent;
        this.attachmentName = tvSent;
    }
    /**
     * A compile-time constant 0, inlined at any use.
     */
    public static final int noId = 0;

    public static ItemAttachFileUserChatVocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttachFileUserChatVocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every shorter inflate overload ends here with the layout id.
        return ViewDataBinding.<ItemAttachFileUserChatVocBinding>inflateInternal(inflater, R.layout.item_attach_file_user_chat_voc, root, attachToRoot, component);
    }

    public static ItemAttachFileUserChatVocBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttachFileUserChatVocBinding bind(View view) {
        // The cast relies on the view coming from item_attach_file_user_chat_voc.
        return (ItemAttachFileUserChatVocBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_attach_file_user_chat_voc);
    }
}
