/*
 * Holds the chat list and the title and content text views of the support chat row, and inflates
 * or binds the item_support_chat_voc layout. Nothing here sets an adapter or layout manager on
 * rvChatList, so the caller must supply both before it shows items. The inflate overloads and bind
 * only create the binding and store the three views.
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

public abstract class ItemSupportChatVocBinding extends ViewDataBinding {
  public static final int NONE;

  public final RecyclerView rvChatList;

  public final AppCompatTextView tvVocContent;

  public final AppCompatTextView tvVocTitle;

  static {
    NONE = 0;
  }

  public ItemSupportChatVocBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView rvChatList, AppCompatTextView tvVocContent, AppCompatTextView tvVocTitle) {
    // No observable fields are registered, so the caller updates these views directly.
    super(_bindingComponent, _root, 0);
    this.rvChatList = rvChatList;
    this.tvVocContent = tvVocContent;
    this.tvVocTitle = tvVocTitle;
  }

    public static ItemSupportChatVocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSupportChatVocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates item_support_chat_voc and returns its binding; attachToRoot decides whether the
        // row is added to root.
        return ViewDataBinding.<ItemSupportChatVocBinding>inflateInternal(inflater, R.layout.item_support_chat_voc, root, attachToRoot, component);
    }

    public static ItemSupportChatVocBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSupportChatVocBinding bind(View view) {
        return (ItemSupportChatVocBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_support_chat_voc);
    }
}
