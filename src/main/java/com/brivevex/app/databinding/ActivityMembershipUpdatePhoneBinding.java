/*
 * Declares the typed handles for the activity_membership_update_phone layout: a back button, a
 * container frame and a notice text. It also declares the static inflate and bind entry points,
 * each of which ends in a library call with this layout id. The constructor copies its three view
 * arguments into final fields, in the order given.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMembershipUpdatePhoneBinding extends ViewDataBinding {
  public final ImageButton btnBack;
  public final FrameLayout layoutContainer;
  public final TextView tvNotifyUpdate;
  /**
   * Views are passed by position. The order btnBack, layoutContainer, tvNotifyUpdate must match
   * every caller's arguments.
   */
  public ActivityMembershipUpdatePhoneBinding(DataBindingComponent bindingComponent, View root, ImageButton btnBack,
      FrameLayout layoutContainer, TextView tvNotifyUpdate) {
    // Zero observed local fields.
    super(bindingComponent, root, 0);
    this.btnBack = btnBack;
    this.layoutContainer = layoutContainer;
    this.tvNotifyUpdate = tvNotifyUpdate;
  }

    public static ActivityMembershipUpdatePhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMembershipUpdatePhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityMembershipUpdatePhoneBinding>inflateInternal(inflater, R.layout.activity_membership_update_phone, root, attachToRoot, component);
    }

    public static ActivityMembershipUpdatePhoneBinding inflate(LayoutInflater inflater) {
        // Detached inflation: no parent, not attached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMembershipUpdatePhoneBinding bind(View view) {
        // Works on a view already inflated from this layout.
        return (ActivityMembershipUpdatePhoneBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_membership_update_phone);
    }
}
