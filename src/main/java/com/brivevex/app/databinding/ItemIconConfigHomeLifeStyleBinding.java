/*
 * Holds the one image view of the icon config row and creates its binding from the
 * item_icon_config_home_life_style layout. The three inflate overloads narrow down to the one that
 * takes a component and calls inflateInternal, and bind attaches to a view that was already
 * inflated from this layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIconConfigHomeLifeStyleBinding extends ViewDataBinding {
  public static final int NONE;

  public final AppCompatImageView ivIconConfig;

  static {
    NONE = 0;
  }

  public ItemIconConfigHomeLifeStyleBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView ivIconConfig) {
    // Passing 0 registers no observable fields, so this binding never rebinds on its own.
    super(_bindingComponent, _root, 0);
    this.ivIconConfig = ivIconConfig;
  }

    public static ItemIconConfigHomeLifeStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemIconConfigHomeLifeStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemIconConfigHomeLifeStyleBinding>inflateInternal(inflater, R.layout.item_icon_config_home_life_style, root, attachToRoot, component);
    }

    public static ItemIconConfigHomeLifeStyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemIconConfigHomeLifeStyleBinding bind(View view) {
        // The cast assumes the view was inflated from item_icon_config_home_life_style;
        // DataBindingUtil's default component is used.
        return (ItemIconConfigHomeLifeStyleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_icon_config_home_life_style);
    }
}
