/*
 * Exposes the three text views of the group challenge member row, each under two names, and
 * inflates or binds the item_member_mygroup_challenge layout. The constructor receives three views
 * and stores each one in two fields. As a result, tvRankName and tvName, tvRankNumber and tvOrder,
 * and tvRankStep and tvFootprint always point at the same view. The static methods pass the layout
 * id to ViewDataBinding.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMemberMygroupChallengeBinding extends ViewDataBinding {
  public static final int NONE;

  public final TextView tvRankName;

  public final TextView tvName;

  public final TextView tvRankNumber;

  public final TextView tvOrder;

  public final TextView tvRankStep;

  public final TextView tvFootprint;

  static {
    NONE = 0;
  }

  public ItemMemberMygroupChallengeBinding(DataBindingComponent _bindingComponent, View _root,
      TextView tvRankName, TextView tvRankNumber, TextView tvRankStep) {
    super(_bindingComponent, _root, 0);
    this.tvRankName = tvRankName;
    // This field is another name for tvRankName, so writing text through either field changes the
    // same view; the next two pairs work the same way.
    this.tvName = tvRankName;
    this.tvRankNumber = tvRankNumber;
    this.tvOrder = tvRankNumber;
    this.tvRankStep = tvRankStep;
    this.tvFootprint = tvRankStep;
  }

    public static ItemMemberMygroupChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMemberMygroupChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemMemberMygroupChallengeBinding>inflateInternal(inflater, R.layout.item_member_mygroup_challenge, root, attachToRoot, component);
    }

    public static ItemMemberMygroupChallengeBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the returned root has no parent and no layout parameters
        // taken from one.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMemberMygroupChallengeBinding bind(View view) {
        return (ItemMemberMygroupChallengeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_member_mygroup_challenge);
    }
}
