package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.c_2;
import androidx.databinding.j_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the chat list, message and time views of a user chat item. Each reference is final and set
 * once.
 */
public abstract class ItemUserChatVocBinding extends j_2 {

    public static final int LOCAL_FIELD_COUNT;
    public final RecyclerView rvChats;
    public final AppCompatTextView tvMessage;
    public final AppCompatTextView tvTime;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemUserChatVocBinding(c_2 bindingComponent, View root_, RecyclerView rvChats,
            AppCompatTextView tvMessage, AppCompatTextView tvTime) {
        // 0 matches LOCAL_FIELD_COUNT, so keep the two equal if either changes.
        super(root_, 0, bindingComponent);
        this.rvChats = rvChats;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
    }
}
