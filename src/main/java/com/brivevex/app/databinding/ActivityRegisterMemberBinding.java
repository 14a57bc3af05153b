/*
 * Binds activity_register_member to eight fields: an ImageButton, a FrameLayout, a
 * ConstraintLayout, a ProgressBar, three TextViews and a plain View. Each field comes from exactly
 * one constructor argument. The static inflate overloads and bind are the ways to get an instance,
 * and they differ only in how the view tree is created and attached.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterMemberBinding extends ViewDataBinding {

    public final ImageButton btnBack;

    public final FrameLayout flStepByStep;

    public final ConstraintLayout constraintLayout;

    public final ProgressBar progressBar;

    public final TextView toolbarTitle;

    public final TextView tvStep1;

    public final TextView tvStep2;

    /**
     * A plain View field named view. In the constructor the parameter of the same name shadows it,
     * which is why the assignment has to write this.view.
     */
    public final View view;

    /**
     * toolbarTitle, tvStep1 and tvStep2 share the TextView type, so argument order must match the
     * callers or the step labels would swap.
     */
    protected ActivityRegisterMemberBinding(DataBindingComponent _bindingComponent, View _root,
            ImageButton btnBack,
            FrameLayout flStepByStep,
            ConstraintLayout constraintLayout,
            ProgressBar progressBar,
            TextView toolbarTitle,
            TextView tvStep1,
            TextView tvStep2,
            View view) {
        // Zero observable local fields.
        super(_bindingComponent, _root, 0);
        this.btnBack = btnBack;
        this.flStepByStep = flStepByStep;
        this.constraintLayout = constraintLayout;
        this.progressBar = progressBar;
        this.toolbarTitle = toolbarTitle;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.view = view;
    }

    public static ActivityRegisterMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates activity_register_member, optionally attaching it to root.
        return ViewDataBinding.<ActivityRegisterMemberBinding>inflateInternal(inflater, R.layout.activity_register_member, root, attachToRoot, component);
    }

    public static ActivityRegisterMemberBinding inflate(LayoutInflater inflater) {
        // Null parent, not attached; the caller adds getRoot().
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterMemberBinding bind(View view) {
        // Wraps an existing activity_register_member tree.
        return (ActivityRegisterMemberBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_register_member);
    }
}
