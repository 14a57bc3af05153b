/*
 * Binds the views of the change_password_success_dialog_layout resource for data binding. Five
 * non-null view fields are set once in the constructor. The static inflate and bind factories
 * create or attach an instance through ViewDataBinding, using either a caller-given binding
 * component or DataBindingUtil's default one. The class is abstract, so the instances these
 * factories return are of a subclass supplied by the binding framework.
 */
package com.brivevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivevex.app.R;

public abstract class ChangePasswordSuccessDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCloseBottom;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icSuccess;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  protected ChangePasswordSuccessDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCloseBottom, ImageView icClose, ImageView icSuccess,
      TextView tvDescription, TextView tvTitle) {
    // The root view and the local field count are handed to ViewDataBinding; this class keeps only
    // the child views.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseBottom = btnCloseBottom;
    this.icClose = icClose;
    this.icSuccess = icSuccess;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ChangePasswordSuccessDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout resource
    // through the same internal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePasswordSuccessDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ChangePasswordSuccessDialogLayoutBinding>inflateInternal(inflater, R.layout.change_password_success_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePasswordSuccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePasswordSuccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root comes back unattached and
    // gets no layout parameters from a parent.
    return ViewDataBinding.<ChangePasswordSuccessDialogLayoutBinding>inflateInternal(inflater, R.layout.change_password_success_dialog_layout, null, false, component);
  }

  public static ChangePasswordSuccessDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordSuccessDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view that is already inflated rather than inflating a new one; the cast
    // matches only when that view came from this same layout.
    return (ChangePasswordSuccessDialogLayoutBinding)bind(component, view, R.layout.change_password_success_dialog_layout);
  }
}
