package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no view fields. Its constructor forwards all three arguments unchanged.
 */
public abstract class FragmentLookUpParkingBinding extends ViewDataBinding {

    public FragmentLookUpParkingBinding(View view, int localFieldCount,
            Object localFieldObject) {
        super(localFieldObject, view, localFieldCount);

    }
}
