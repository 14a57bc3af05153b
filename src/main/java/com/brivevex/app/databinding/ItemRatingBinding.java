package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Unlike its siblings, this binding declares no NONE constant. It holds only the star icon and the
 * value text.
 */
public abstract class ItemRatingBinding extends ViewDataBinding {
  public final ImageView ivRatingStar;

  public final TextView tvRatingValue;

  public ItemRatingBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivRatingStar, TextView tvRatingValue) {
    super(_bindingComponent, _root, 0);
    this.ivRatingStar = ivRatingStar;
    this.tvRatingValue = tvRatingValue;
  }
}
