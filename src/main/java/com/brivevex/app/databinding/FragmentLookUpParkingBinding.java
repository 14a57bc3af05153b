package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.j_2;

/**
 * Binding with no view fields. Its constructor forwards all three arguments unchanged.
 */
public abstract class FragmentLookUpParkingBinding extends j_2 {

    public FragmentLookUpParkingBinding(View view, int localFieldCount,
            Object localFieldObject) {
        super(view, localFieldCount, localFieldObject);

    }
}
