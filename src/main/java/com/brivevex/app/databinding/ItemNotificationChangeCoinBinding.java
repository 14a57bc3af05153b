package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNotificationChangeCoinBinding extends ViewDataBinding {
  public static final int NONE;

  public final ImageView ivNotificationIcon;

  public final TextView tvNotificationCoin;

  public final TextView tvNotificationTime;

  public final TextView tvNotificationTitle;

  public final ImageView ivNotificationBadge;

  static {
    NONE = 0;
  }

  /**
   * Unlike the sibling bindings, the root comes first and the binding component last. The badge
   * also precedes the title, so parameter order does not follow field order.
   */
  public ItemNotificationChangeCoinBinding(View _root, ImageView ivNotificationIcon,
      ImageView ivNotificationBadge, TextView tvNotificationTitle, TextView tvNotificationTime,
      TextView tvNotificationCoin, DataBindingComponent _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.ivNotificationIcon = ivNotificationIcon;
    this.ivNotificationBadge = ivNotificationBadge;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvNotificationTime = tvNotificationTime;
    this.tvNotificationCoin = tvNotificationCoin;
  }
}
