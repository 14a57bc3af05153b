package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIconConfigHomeLifeStyleBinding extends ViewDataBinding {
  public static final int NONE;

  public final AppCompatImageView ivIconConfig;

  static {
    // NONE is set in a static block, so it is not a compile-time constant and is read at run time.
    NONE = 0;
  }

  public ItemIconConfigHomeLifeStyleBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView ivIconConfig) {
    super(_bindingComponent, _root, 0);
    this.ivIconConfig = ivIconConfig;
  }
}
