package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.c_2;
import androidx.databinding.j_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemSupportChatVocBinding extends j_2 {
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
  public ItemSupportChatVocBinding(c_2 _bindingComponent, View _root,
      RecyclerView rvChatList, AppCompatTextView tvVocContent, AppCompatTextView tvVocTitle) {
    super(_root, 0, _bindingComponent);
    this.rvChatList = rvChatList;
    this.tvVocContent = tvVocContent;
    this.tvVocTitle = tvVocTitle;
  }
}
