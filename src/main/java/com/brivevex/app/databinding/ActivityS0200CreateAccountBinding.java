/*
 * Holds the six views of activity_s0200_create_account: an ImageButton, a ProgressBar, a
 * FrameLayout and three TextViews. Each field has one name and one constructor argument. Get
 * instances through inflate or bind.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityS0200CreateAccountBinding extends ViewDataBinding {

    public final ImageButton btnBack;

    public final ProgressBar progressStep;

    public final FrameLayout frFlStepByStep;

    public final TextView tvTitle;

    public final TextView tvStep1;

    public final TextView tvStep2;

    /**
     * tvTitle, tvStep1 and tvStep2 share a type, so passing them out of order would compile and
     * misassign them.
     */
    protected ActivityS0200CreateAccountBinding(DataBindingComponent _bindingComponent, View _root,
            ImageButton btnBack,
            ProgressBar progressStep,
            FrameLayout frFlStepByStep,
            TextView tvTitle,
            TextView tvStep1,
            TextView tvStep2) {
        // Zero observable local fields.
        super(_bindingComponent, _root, 0);
        this.btnBack = btnBack;
        this.progressStep = progressStep;
        this.frFlStepByStep = frFlStepByStep;
        this.tvTitle = tvTitle;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
    }

    public static ActivityS0200CreateAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityS0200CreateAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates activity_s0200_create_account, attaching it to root only if asked.
        return ViewDataBinding.<ActivityS0200CreateAccountBinding>inflateInternal(inflater, R.layout.activity_s0200_create_account, root, attachToRoot, component);
    }

    public static ActivityS0200CreateAccountBinding inflate(LayoutInflater inflater) {
        // Unattached inflation with no parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityS0200CreateAccountBinding bind(View view) {
        // Wraps an existing activity_s0200_create_account tree.
        return (ActivityS0200CreateAccountBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_s0200_create_account);
    }
}
