package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only a banner and a title. No NONE constant is declared here.
 */
public abstract class ItemSurveyBinding extends ViewDataBinding {
  public final ImageView ivSurveyBanner;

  public final TextView tvSurveyTitle;

  public ItemSurveyBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivSurveyBanner, TextView tvSurveyTitle) {
    super(_bindingComponent, _root, 0);
    this.ivSurveyBanner = ivSurveyBanner;
    this.tvSurveyTitle = tvSurveyTitle;
  }
}
