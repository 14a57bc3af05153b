/*
 * Abstract binding for the fragment_look_up_parking layout with no view fields. It offers only the
 * inflate overloads, which all reach inflateInternal, and bind.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLookUpParkingBinding extends ViewDataBinding {

    /**
     * The parameter order differs from the superclass call: view, count, then the component
     * object, which is passed on first.
     */
    public FragmentLookUpParkingBinding(View view, int localFieldCount,
            Object localFieldObject) {
        super(localFieldObject, view, localFieldCount);

    }

    public static FragmentLookUpParkingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLookUpParkingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentLookUpParkingBinding>inflateInternal(inflater, R.layout.fragment_look_up_parking, root, attachToRoot, component);
    }

    public static FragmentLookUpParkingBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent and the default component.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLookUpParkingBinding bind(View view) {
        // Expects the root of a fragment_look_up_parking layout inflated through data binding.
        return (FragmentLookUpParkingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_look_up_parking);
    }
}
