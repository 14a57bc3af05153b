package com.brivevex.app.databinding;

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

  /**
   * Both text views are AppCompatTextView and follow the list in this order, so swapping content
   * and title still compiles.
   */
  public ItemSupportChatVocBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView rvChatList, AppCompatTextView tvVocContent, AppCompatTextView tvVocTitle) {
    super(_bindingComponent, _root, 0);
    this.rvChatList = rvChatList;
    this.tvVocContent = tvVocContent;
    this.tvVocTitle = tvVocTitle;
  }
}
