package com.brivevex.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps only the ConstraintLayout passed in. No view is looked up from root.
 */
public abstract class ActivityKycBinding extends ViewDataBinding {
  public final ConstraintLayout layout;
  public ActivityKycBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout layout) {
    super(bindingComponent, root, 0);
    this.layout = layout;
  }
}
