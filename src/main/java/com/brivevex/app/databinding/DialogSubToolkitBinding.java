package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.c_2;
import androidx.databinding.j_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a single RecyclerView, stored once in the constructor.
 */
public abstract class DialogSubToolkitBinding extends j_2 {
    public DialogSubToolkitBinding(c_2 _bindingComponent, View _root
        , RecyclerView recyclerView) {
        super(_root, 0, _bindingComponent);
        this.recyclerView = recyclerView;
    }
    public final RecyclerView recyclerView;

    public static final int sIncludeId = 0;

}
