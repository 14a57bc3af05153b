/*
 * Holds the star image and value text of a rating row, and inflates or binds the item_rating
 * layout. Unlike most bindings here it declares no NONE constant; otherwise the three inflate
 * overloads and bind follow the same path into ViewDataBinding with the layout id.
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

public abstract class ItemRatingBinding extends ViewDataBinding {
  public final ImageView ivRatingStar;

  public final TextView tvRatingValue;

  public ItemRatingBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivRatingStar, TextView tvRatingValue) {
    // Registers no observable fields, so setting the value text is left to the caller.
    super(_bindingComponent, _root, 0);
    this.ivRatingStar = ivRatingStar;
    this.tvRatingValue = tvRatingValue;
  }

    public static ItemRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemRatingBinding>inflateInternal(inflater, R.layout.item_rating, root, attachToRoot, component);
    }

    public static ItemRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRatingBinding bind(View view) {
        // Returns the binding for a view inflated from item_rating, using the default component.
        return (ItemRatingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rating);
    }
}
