package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDepartmentBinding extends ViewDataBinding {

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
     * Compile-time constant, inlined by callers.
     */
    public static final int noId = 0;

}
