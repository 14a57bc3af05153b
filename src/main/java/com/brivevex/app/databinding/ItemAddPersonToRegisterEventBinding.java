/*
 * Abstract binding for the add-person-to-register-event item layout, with no view fields. The
 * inflate overloads and bind route through ViewDataBinding with
 * R.layout.item_add_person_to_register_event. The shorter overloads supply the default component
 * and, for the one-argument form, a null parent.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAddPersonToRegisterEventBinding extends ViewDataBinding {
    /**
     * A static final int, so its value 0 is inlined wherever it is referenced.
     */
    public static final int noId = 0;

    public ItemAddPersonToRegisterEventBinding(View root, int localFieldCount, Object object) {
        // The constructor's root, count, component order is rearranged into ViewDataBinding's
        // component, root, count.
        super(object, root, localFieldCount);
    }

    public static ItemAddPersonToRegisterEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAddPersonToRegisterEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // All shorter inflate overloads end here with the layout id.
        return ViewDataBinding.<ItemAddPersonToRegisterEventBinding>inflateInternal(inflater, R.layout.item_add_person_to_register_event, root, attachToRoot, component);
    }

    public static ItemAddPersonToRegisterEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAddPersonToRegisterEventBinding bind(View view) {
        // The cast relies on the view being from item_add_person_to_register_event.
        return (ItemAddPersonToRegisterEventBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_add_person_to_register_event);
    }
}
