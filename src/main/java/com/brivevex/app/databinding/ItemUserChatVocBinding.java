/*
 * Holds the three views of the user chat item layout, a RecyclerView and two text views, and
 * offers the usual ways to get a binding for R.layout.item_user_chat_voc. The inflate overloads
 * without a component supply the library's default one and end in the four-argument overload,
 * while bind wraps a view already inflated from that layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemUserChatVocBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final RecyclerView rvChats;
    public final AppCompatTextView tvMessage;
    public final AppCompatTextView tvTime;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemUserChatVocBinding(DataBindingComponent bindingComponent, View root_, RecyclerView rvChats,
            AppCompatTextView tvMessage, AppCompatTextView tvTime) {
        // Zero observable local fields are registered, consistent with LOCAL_FIELD_COUNT.
        super(bindingComponent, root_, 0);
        this.rvChats = rvChats;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
    }

    public static ItemUserChatVocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserChatVocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemUserChatVocBinding>inflateInternal(inflater, R.layout.item_user_chat_voc, root, attachToRoot, component);
    }

    public static ItemUserChatVocBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserChatVocBinding bind(View view) {
        // The layout id tells the library which binding class to build for the given view.
        return (ItemUserChatVocBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_user_chat_voc);
    }
}
