package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.common.view.LifeStyleToolbar;

/**
 * Stores two views by position. rvPersonalRank must come before toolbarLifeStyle in every caller's
 * arguments.
 */
public abstract class ActivityListmemberMygroupChallengeLifeStyleBinding extends ViewDataBinding {
  public final RecyclerView rvPersonalRank;
  public final LifeStyleToolbar toolbarLifeStyle;
  public ActivityListmemberMygroupChallengeLifeStyleBinding(DataBindingComponent bindingComponent, View root, RecyclerView rvPersonalRank, LifeStyleToolbar toolbarLifeStyle) {
    super(bindingComponent, root, 0);
    this.rvPersonalRank = rvPersonalRank;
    this.toolbarLifeStyle = toolbarLifeStyle;
  }
}
