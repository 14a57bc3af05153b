/*
 * Abstract binding for a store choice item layout. It takes one text view and exposes it as both
 * storeMall and storeName. The inflate overloads end in inflateInternal with
 * R.layout.item_choose_store, and bind wraps an already inflated view.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChooseStoreBinding extends ViewDataBinding {

    public final TextView storeMall;

    /**
     * storeName is the same TextView as storeMall, so text set through one appears through the
     * other.
     */
    public final TextView storeName;
    /**
     * A single view, stored once in a final field, and ViewDataBinding receives 0 as its second argument.
     */
    public ItemChooseStoreBinding(DataBindingComponent bindingComponent, View root, TextView storeMall) {
        super(bindingComponent, root, 0);
        this.storeMall = storeMall;
        this.storeName = storeMall;
    }
    /**
     * A compile-time constant 0, inlined at any use.
     */
    public static final int noId = 0;

    public static ItemChooseStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemChooseStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // All shorter inflate overloads end here with the layout id.
        return ViewDataBinding.<ItemChooseStoreBinding>inflateInternal(inflater, R.layout.item_choose_store, root, attachToRoot, component);
    }

    public static ItemChooseStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemChooseStoreBinding bind(View view) {
        // The cast holds only for a view inflated from item_choose_store.
        return (ItemChooseStoreBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_choose_store);
    }
}
