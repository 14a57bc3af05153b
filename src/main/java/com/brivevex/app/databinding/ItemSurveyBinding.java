package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

/**
 * Holds only a banner and a title. No NONE constant is declared here.
 */
public abstract class ItemSurveyBinding extends j_2 {
  public final ImageView ivSurveyBanner;

  public final TextView tvSurveyTitle;

  public ItemSurveyBinding(c_2 _bindingComponent, View _root,
      ImageView ivSurveyBanner, TextView tvSurveyTitle) {
    super(_root, 0, _bindingComponent);
    this.ivSurveyBanner = ivSurveyBanner;
    this.tvSurveyTitle = tvSurveyTitle;
  }
}
