package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.c_2;
import androidx.databinding.j_2;

public abstract class ItemSystemChatVocBinding extends j_2 {
  public static final int NONE;

  public final AppCompatTextView tvSystemMessage;

  static {
    NONE = 0;
  }

  /**
   * Single-view binding for a system message. The view is fixed at construction.
   */
  public ItemSystemChatVocBinding(c_2 _bindingComponent, View _root,
      AppCompatTextView tvSystemMessage) {
    super(_root, 0, _bindingComponent);
    this.tvSystemMessage = tvSystemMessage;
  }
}
