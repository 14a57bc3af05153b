/*
 * Gives typed access to the image, date and title views of the used voucher notification row, and
 * creates its binding from the item_notification_used_voucher layout. Callers either inflate a new
 * row, optionally attaching it to a parent, or call bind on a view already inflated from that
 * layout. Both routes go through ViewDataBinding, with DataBindingUtil's default component unless
 * one is passed.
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

public abstract class ItemNotificationUsedVoucherBinding extends ViewDataBinding {
  public static final int NONE;

  public final ImageView ivVoucherImage;

  public final TextView tvVoucherDate;

  public final TextView tvVoucherTitle;

  static {
    NONE = 0;
  }

  public ItemNotificationUsedVoucherBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivVoucherImage, TextView tvVoucherDate,
      TextView tvVoucherTitle) {
    // The 0 means no observable fields are watched; the views are filled directly by the code
    // holding the binding.
    super(_bindingComponent, _root, 0);
    this.ivVoucherImage = ivVoucherImage;
    this.tvVoucherDate = tvVoucherDate;
    this.tvVoucherTitle = tvVoucherTitle;
  }

    public static ItemNotificationUsedVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root; false only uses root to build layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotificationUsedVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemNotificationUsedVoucherBinding>inflateInternal(inflater, R.layout.item_notification_used_voucher, root, attachToRoot, component);
    }

    public static ItemNotificationUsedVoucherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotificationUsedVoucherBinding bind(View view) {
        return (ItemNotificationUsedVoucherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_notification_used_voucher);
    }
}
