package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

public abstract class ItemDepartmentBinding extends j_2 {

    public final ImageView floatingActionButton;
    public final TextView departmentName;
    /**
     * Both views are stored once in final fields, and the second j_2 argument is the constant 0.
     */
    public ItemDepartmentBinding(c_2 bindingComponent, View root, ImageView floatingActionButton, TextView departmentName) {
        super(root, 0, bindingComponent);
        this.floatingActionButton = floatingActionButton;
        this.departmentName = departmentName;
    }
    /**
     * Compile-time constant, inlined by callers.
     */
    public static final int noId = 0;

}
