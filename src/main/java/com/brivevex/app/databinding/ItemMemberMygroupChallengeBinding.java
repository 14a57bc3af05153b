package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

public abstract class ItemMemberMygroupChallengeBinding extends j_2 {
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
  public ItemMemberMygroupChallengeBinding(c_2 _bindingComponent, View _root,
      TextView tvRankName, TextView tvRankNumber, TextView tvRankStep) {
    super(_root, 0, _bindingComponent);
    this.tvRankName = tvRankName;
    this.tvRankNumber = tvRankNumber;
    this.tvRankStep = tvRankStep;
  }
}
