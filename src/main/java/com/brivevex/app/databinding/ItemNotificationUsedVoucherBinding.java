package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

public abstract class ItemNotificationUsedVoucherBinding extends j_2 {
  public static final int NONE;

  public final ImageView ivVoucherImage;

  public final TextView tvVoucherDate;

  public final TextView tvVoucherTitle;

  static {
    NONE = 0;
  }

  /**
   * Date and title are both TextView, so passing them swapped still compiles and shows each value
   * in the other's view.
   */
  public ItemNotificationUsedVoucherBinding(c_2 _bindingComponent, View _root,
      ImageView ivVoucherImage, TextView tvVoucherDate,
      TextView tvVoucherTitle) {
    super(_root, 0, _bindingComponent);
    this.ivVoucherImage = ivVoucherImage;
    this.tvVoucherDate = tvVoucherDate;
    this.tvVoucherTitle = tvVoucherTitle;
  }
}
