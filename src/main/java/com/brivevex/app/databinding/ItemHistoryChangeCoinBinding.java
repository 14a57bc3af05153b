/*
 * Gives typed access to the four text views of the coin change history row: date, money, note and
 * title. The inflate overloads all end in the four-argument one, which inflates
 * item_history_change_coin and returns its binding, while bind wraps a view that was already
 * inflated from that layout. The constructor only stores the views it is handed, and no field is
 * watched for changes.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHistoryChangeCoinBinding extends ViewDataBinding {
  public static final int NONE;

  public final AppCompatTextView tvChangeDate;

  public final AppCompatTextView tvChangeMoney;

  public final AppCompatTextView tvChangeNote;

  public final AppCompatTextView tvChangeTitle;

  public Boolean isWaon;

  static {
    NONE = 0;
  }

  public ItemHistoryChangeCoinBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView tvChangeDate, AppCompatTextView tvChangeMoney,
      AppCompatTextView tvChangeNote, AppCompatTextView tvChangeTitle) {
    // The 0 tells ViewDataBinding that there are no observable fields to track, so these views
    // change only through direct calls on them.
    super(_bindingComponent, _root, 0);
    this.tvChangeDate = tvChangeDate;
    this.tvChangeMoney = tvChangeMoney;
    this.tvChangeNote = tvChangeNote;
    this.tvChangeTitle = tvChangeTitle;
  }

    public static ItemHistoryChangeCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHistoryChangeCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemHistoryChangeCoinBinding>inflateInternal(inflater, R.layout.item_history_change_coin, root, attachToRoot, component);
    }

    public static ItemHistoryChangeCoinBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the row comes back detached and the caller has to add it
        // to a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHistoryChangeCoinBinding bind(View view) {
        // The cast holds only for a view inflated from item_history_change_coin; the default
        // component is used.
        return (ItemHistoryChangeCoinBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_history_change_coin);
    }
}
