/*
 * Holds typed references to five views of the finish_chat_voc_dialog layout and provides static
 * factories that inflate or bind it. Each view is stored in two fields, a generic one such as
 * textView and a named one such as tvTitle, and both point at the same object, so code may use
 * either. The inflate overloads end in inflateInternal with the layout id and use the default
 * component unless one is given.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FinishChatVocDialogBinding extends ViewDataBinding {

    public static final int localFieldCount;
    public final ImageView imageView;
    public final ImageView ivClose;
    public final TextView textView;
    public final TextView tvTitle;
    public final TextView textView2;
    public final TextView tvContent;
    public final TextView textView3;
    public final TextView btnCancel;
    public final TextView textView4;
    public final TextView btnConfirm;

    static {
        localFieldCount = 0;
    }

    /**
     * textView fills textView and tvTitle, imageView fills imageView and ivClose, textView2 fills
     * tvContent, textView3 fills btnCancel and textView4 fills btnConfirm.
     */
    public FinishChatVocDialogBinding(DataBindingComponent bindingComponent, View view,
            TextView textView, ImageView imageView, TextView textView2, TextView textView3,
            TextView textView4) {
        super(bindingComponent, view, 0);
        this.textView = textView;
        this.tvTitle = textView;
        this.imageView = imageView;
        this.ivClose = imageView;
        this.textView2 = textView2;
        this.tvContent = textView2;
        this.textView3 = textView3;
        this.btnCancel = textView3;
        this.textView4 = textView4;
        this.btnConfirm = textView4;
    }

    public static FinishChatVocDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FinishChatVocDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FinishChatVocDialogBinding>inflateInternal(inflater, R.layout.finish_chat_voc_dialog, root, attachToRoot, component);
    }

    public static FinishChatVocDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks the view up against R.layout.finish_chat_voc_dialog and casts the binding that comes
     * back.
     */
    public static FinishChatVocDialogBinding bind(View view) {
        return (FinishChatVocDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.finish_chat_voc_dialog);
    }
}
