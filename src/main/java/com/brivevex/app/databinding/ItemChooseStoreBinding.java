package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

public abstract class ItemChooseStoreBinding extends j_2 {

    public final TextView storeMall;
    /**
     * A single view, stored once in a final field, and j_2 receives 0 as its second argument.
     */
    public ItemChooseStoreBinding(c_2 bindingComponent, View root, TextView storeMall) {
        super(root, 0, bindingComponent);
        this.storeMall = storeMall;
    }
    public static final int noId = 0;

}
