package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a coin change history row. The four text views are set once in the constructor and
 * never reassigned.
 */
public abstract class ItemHistoryChangeCoinBinding extends ViewDataBinding {
  public static final int NONE;

  public final AppCompatTextView tvChangeDate;

  public final AppCompatTextView tvChangeMoney;

  public final AppCompatTextView tvChangeNote;

  public final AppCompatTextView tvChangeTitle;

  /**
   * This is a boxed Boolean, so it stays null until a value is assigned.
   */
  public Boolean isWaon;

  static {
    NONE = 0;
  }

  public ItemHistoryChangeCoinBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView tvChangeDate, AppCompatTextView tvChangeMoney,
      AppCompatTextView tvChangeNote, AppCompatTextView tvChangeTitle) {
    super(_bindingComponent, _root, 0);
    this.tvChangeDate = tvChangeDate;
    this.tvChangeMoney = tvChangeMoney;
    this.tvChangeNote = tvChangeNote;
    this.tvChangeTitle = tvChangeTitle;
  }
}
