package com.brivevex.app.databinding;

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

  /**
   * Single-view binding for a system message. The view is fixed at construction.
   */
  public ItemSystemChatVocBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView tvSystemMessage) {
    super(_bindingComponent, _root, 0);
    this.tvSystemMessage = tvSystemMessage;
  }
}
