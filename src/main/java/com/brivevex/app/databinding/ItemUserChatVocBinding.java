package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the chat list, message and time views of a user chat item. Each reference is final and set
 * once.
 */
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
        // 0 matches LOCAL_FIELD_COUNT, so keep the two equal if either changes.
        super(bindingComponent, root_, 0);
        this.rvChats = rvChats;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
    }
}
