package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNotificationUsedVoucherBinding extends ViewDataBinding {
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
  public ItemNotificationUsedVoucherBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivVoucherImage, TextView tvVoucherDate,
      TextView tvVoucherTitle) {
    super(_bindingComponent, _root, 0);
    this.ivVoucherImage = ivVoucherImage;
    this.tvVoucherDate = tvVoucherDate;
    this.tvVoucherTitle = tvVoucherTitle;
  }
}
