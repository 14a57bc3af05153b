package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

/**
 * Unlike its siblings, this binding declares no NONE constant. It holds only the star icon and the
 * value text.
 */
public abstract class ItemRatingBinding extends j_2 {
  public final ImageView ivRatingStar;

  public final TextView tvRatingValue;

  public ItemRatingBinding(c_2 _bindingComponent, View _root,
      ImageView ivRatingStar, TextView tvRatingValue) {
    super(_root, 0, _bindingComponent);
    this.ivRatingStar = ivRatingStar;
    this.tvRatingValue = tvRatingValue;
  }
}
