/*
 * Abstract binding for a department item layout, holding an image view and a text view in final
 * fields. The inflate overloads end in inflateInternal with R.layout.item_department, and bind
 * wraps an already inflated view of that layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDepartmentBinding extends ViewDataBinding {

    /**
     * Typed as ImageView, so only ImageView members are available through this field.
     */
    public final ImageView floatingActionButton;
    public final TextView departmentName;
    /**
     * Both views are stored once in final fields, and the second ViewDataBinding argument is the constant 0.
     */
    public ItemDepartmentBinding(DataBindingComponent bindingComponent, View root, ImageView floatingActionButton, TextView departmentName) {
        super(bindingComponent, root, 0);
        this.floatingActionButton = floatingActionButton;
        this.departmentName = departmentName;
    }
    /**
     * A compile-time constant 0, inlined at any use.
     */
    public static final int noId = 0;

    public static ItemDepartmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDepartmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemDepartmentBinding>inflateInternal(inflater, R.layout.item_department, root, attachToRoot, component);
    }

    public static ItemDepartmentBinding inflate(LayoutInflater inflater) {
        // Null parent and not attached: the root comes back detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDepartmentBinding bind(View view) {
        // The cast holds only for a view from item_department.
        return (ItemDepartmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_department);
    }
}
