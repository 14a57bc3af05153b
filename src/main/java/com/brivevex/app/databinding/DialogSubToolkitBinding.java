/*
 * Exposes the single RecyclerView of the dialog_sub_toolkit layout and the static methods that
 * inflate or bind that layout. The inflate overloads all reach inflateInternal with this layout id
 * through the four-argument form, and bind wraps an existing tree.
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

public abstract class DialogSubToolkitBinding extends ViewDataBinding {
    public DialogSubToolkitBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView recyclerView) {
        // The 0 means no observable fields are tracked for this binding.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
    /**
     * The caller must supply its layout manager and adapter.
     */
    public final RecyclerView recyclerView;

    public static final int sIncludeId = 0;

    public static DialogSubToolkitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSubToolkitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout and returns its binding, cast to this type.
        return ViewDataBinding.<DialogSubToolkitBinding>inflateInternal(inflater, R.layout.dialog_sub_toolkit, root, attachToRoot, component);
    }

    public static DialogSubToolkitBinding inflate(LayoutInflater inflater) {
        // No parent: the view comes back detached and must be added by the caller.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSubToolkitBinding bind(View view) {
        // Fails with ClassCastException if the view was bound to another layout.
        return (DialogSubToolkitBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_sub_toolkit);
    }
}
