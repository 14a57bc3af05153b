/*
 * Declares the binding for the activity_listmember_mygroup_challenge_life_style layout. It holds a
 * RecyclerView and the custom toolbar, plus the static entry points that inflate that layout or
 * bind an existing view of it. Each inflate overload ends in the four-argument form. The shorter
 * forms fill in the default component and, for the one-argument form, a detached root.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class ActivityListmemberMygroupChallengeLifeStyleBinding extends ViewDataBinding {
  public final RecyclerView rvPersonalRank;
  public final LifeStyleToolbar toolbarLifeStyle;
  public ActivityListmemberMygroupChallengeLifeStyleBinding(DataBindingComponent bindingComponent, View root, RecyclerView rvPersonalRank, LifeStyleToolbar toolbarLifeStyle) {
    // No observed local fields: the binding holds views only.
    super(bindingComponent, root, 0);
    this.rvPersonalRank = rvPersonalRank;
    this.toolbarLifeStyle = toolbarLifeStyle;
  }

    public static ActivityListmemberMygroupChallengeLifeStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityListmemberMygroupChallengeLifeStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns the binding created for this layout id, typed by the generic
        // argument.
        return ViewDataBinding.<ActivityListmemberMygroupChallengeLifeStyleBinding>inflateInternal(inflater, R.layout.activity_listmember_mygroup_challenge_life_style, root, attachToRoot, component);
    }

    public static ActivityListmemberMygroupChallengeLifeStyleBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller places the returned root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityListmemberMygroupChallengeLifeStyleBinding bind(View view) {
        // Wraps a view that was already inflated from this layout.
        return (ActivityListmemberMygroupChallengeLifeStyleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_listmember_mygroup_challenge_life_style);
    }
}
