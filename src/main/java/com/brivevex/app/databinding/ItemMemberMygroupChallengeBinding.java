package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMemberMygroupChallengeBinding extends ViewDataBinding {
  public static final int NONE;

  public final TextView tvRankName;

  public final TextView tvRankNumber;

  public final TextView tvRankStep;

  static {
    NONE = 0;
  }

  /**
   * Views are passed by position. All three share a type, so swapping two compiles but binds the
   * wrong view.
   */
  public ItemMemberMygroupChallengeBinding(DataBindingComponent _bindingComponent, View _root,
      TextView tvRankName, TextView tvRankNumber, TextView tvRankStep) {
    super(_bindingComponent, _root, 0);
    this.tvRankName = tvRankName;
    this.tvRankNumber = tvRankNumber;
    this.tvRankStep = tvRankStep;
  }
}
