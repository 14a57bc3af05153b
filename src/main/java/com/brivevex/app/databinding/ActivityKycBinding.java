/*
 * Declares the binding for activity_kyc, whose only handle is a ConstraintLayout, plus static
 * inflate and bind entry points that reach the library with the default component.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityKycBinding extends ViewDataBinding {
  public final ConstraintLayout layout;
  public ActivityKycBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout layout) {
    // Zero local fields, so nothing is observed for changes.
    super(bindingComponent, root, 0);
    this.layout = layout;
  }

    public static ActivityKycBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityKycBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityKycBinding>inflateInternal(inflater, R.layout.activity_kyc, root, attachToRoot, component);
    }

    public static ActivityKycBinding inflate(LayoutInflater inflater) {
        // Detached inflation: the returned root has no parent and is not attached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityKycBinding bind(View view) {
        // Looks up the binding for a view already inflated from activity_kyc instead of inflating
        // a new one.
        return (ActivityKycBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_kyc);
    }
}
