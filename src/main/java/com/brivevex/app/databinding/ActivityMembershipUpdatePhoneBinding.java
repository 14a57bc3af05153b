package com.brivevex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMembershipUpdatePhoneBinding extends ViewDataBinding {
  public final ImageButton buttonBack;
  public final FrameLayout layoutContainer;
  public final TextView tvNotifyUpdate;
  /**
   * Views are passed by position. The order buttonBack, layoutContainer, tvNotifyUpdate must match
   * every caller's arguments.
   */
  public ActivityMembershipUpdatePhoneBinding(DataBindingComponent bindingComponent, View root, ImageButton buttonBack,
      FrameLayout layoutContainer, TextView tvNotifyUpdate) {
    super(bindingComponent, root, 0);
    this.buttonBack = buttonBack;
    this.layoutContainer = layoutContainer;
    this.tvNotifyUpdate = tvNotifyUpdate;
  }
}
