/*
 * Abstract binding for the generate code dialog layout, with no view fields. Its static inflate
 * overloads and bind resolve R.layout.generate_code_dialog_layout through ViewDataBinding and
 * return the result as this type.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Declares no views, and all three constructor arguments pass to ViewDataBinding unchanged.
 */
public abstract class GenerateCodeDialogLayoutBinding extends ViewDataBinding {

    public GenerateCodeDialogLayoutBinding(View root, int localFieldCount, Object object) {
        // The parameters arrive as root, count, component, while ViewDataBinding takes component,
        // root, count, so they are reordered here.
        super(object, root, localFieldCount);
    }

    public static GenerateCodeDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GenerateCodeDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<GenerateCodeDialogLayoutBinding>inflateInternal(inflater, R.layout.generate_code_dialog_layout, root, attachToRoot, component);
    }

    public static GenerateCodeDialogLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root is detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static GenerateCodeDialogLayoutBinding bind(View view) {
        // The cast holds only when the view came from generate_code_dialog_layout.
        return (GenerateCodeDialogLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.generate_code_dialog_layout);
    }
}
