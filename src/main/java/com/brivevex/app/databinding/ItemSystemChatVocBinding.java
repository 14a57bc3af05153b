/*
 * Holds the single system message text view of the system chat row, and inflates or binds the
 * item_system_chat_voc layout. The inflate overloads narrow down to the one that calls
 * inflateInternal with the layout id, and bind reads the binding from a view inflated from that
 * layout.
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

public abstract class ItemSystemChatVocBinding extends ViewDataBinding {
  public static final int NONE;

  public final AppCompatTextView tvSystemMessage;

  static {
    NONE = 0;
  }

  public ItemSystemChatVocBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView tvSystemMessage) {
    // No observable fields are registered, so the message text is set directly on tvSystemMessage.
    super(_bindingComponent, _root, 0);
    this.tvSystemMessage = tvSystemMessage;
  }

    public static ItemSystemChatVocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSystemChatVocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemSystemChatVocBinding>inflateInternal(inflater, R.layout.item_system_chat_voc, root, attachToRoot, component);
    }

    public static ItemSystemChatVocBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the returned row is detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSystemChatVocBinding bind(View view) {
        return (ItemSystemChatVocBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_system_chat_voc);
    }
}
