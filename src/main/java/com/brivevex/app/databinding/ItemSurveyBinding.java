/*
 * Holds the banner image and title of the survey row, and inflates or binds the item_survey layout
 * through the same ViewDataBinding path as the other bindings. The constructor only stores the two
 * views it receives, and the class declares no NONE constant.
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

public abstract class ItemSurveyBinding extends ViewDataBinding {
  public final ImageView ivBanner;

  public final TextView tvTitle;

  public ItemSurveyBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivBanner, TextView tvTitle) {
    // The 0 registers no observable fields, so the binding never refreshes these views by itself.
    super(_bindingComponent, _root, 0);
    this.ivBanner = ivBanner;
    this.tvTitle = tvTitle;
  }

    public static ItemSurveyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSurveyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemSurveyBinding>inflateInternal(inflater, R.layout.item_survey, root, attachToRoot, component);
    }

    public static ItemSurveyBinding inflate(LayoutInflater inflater) {
        // Gives a detached row, with no layout parameters taken from a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSurveyBinding bind(View view) {
        // Only valid for a view inflated from item_survey.
        return (ItemSurveyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_survey);
    }
}
