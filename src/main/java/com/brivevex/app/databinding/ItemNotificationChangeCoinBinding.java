/*
 * Holds the two images and three text views of the coin change notification row, and inflates or
 * binds the item_notification_change_coin layout. Unlike the other bindings here, its constructor
 * takes the root view first and the DataBindingComponent last, then forwards them in the usual
 * order to ViewDataBinding. The static inflate and bind methods supply the layout id, and they use
 * DataBindingUtil's default component when none is given.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
   * Callers must pass the views in the order icon, badge, title, time, coin, which differs from
   * the field order above; swapping two arguments of the same type compiles but wires the wrong
   * view.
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

    public static ItemNotificationChangeCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotificationChangeCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal accepts the component as an Object and returns the binding typed as this
        // class.
        return ViewDataBinding.<ItemNotificationChangeCoinBinding>inflateInternal(inflater, R.layout.item_notification_change_coin, root, attachToRoot, component);
    }

    public static ItemNotificationChangeCoinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotificationChangeCoinBinding bind(View view) {
        return (ItemNotificationChangeCoinBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_notification_change_coin);
    }
}
