package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.c_2;
import androidx.databinding.j_2;

public abstract class ItemIconConfigHomeLifeStyleBinding extends j_2 {
  public static final int NONE;

  public final AppCompatImageView ivIconConfig;

  static {
    // NONE is set in a static block, so it is not a compile-time constant and is read at run time.
    NONE = 0;
  }

  public ItemIconConfigHomeLifeStyleBinding(c_2 _bindingComponent, View _root,
      AppCompatImageView ivIconConfig) {
    super(_root, 0, _bindingComponent);
    this.ivIconConfig = ivIconConfig;
  }
}
