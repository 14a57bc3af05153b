/*
 * Holds the single FrameLayout handle of the parking register guide screen plus the usual inflate
 * and bind entry points, the three inflate overloads all ending in inflateInternal with the
 * fragment_parking_register_guide layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentParkingRegisterGuideBinding extends ViewDataBinding {

    public final FrameLayout webContainer;

    public FragmentParkingRegisterGuideBinding(DataBindingComponent parent, View v, FrameLayout webContainer) {
        // The 0 means there are no observable fields to track.
        super(parent, v, 0);

        this.webContainer = webContainer;
    }

    public static FragmentParkingRegisterGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into root, attaching only when attachToRoot is true, and returns the
     * binding made for it.
     */
    public static FragmentParkingRegisterGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentParkingRegisterGuideBinding>inflateInternal(inflater, R.layout.fragment_parking_register_guide, root, attachToRoot, component);
    }

    public static FragmentParkingRegisterGuideBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the view is never attached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentParkingRegisterGuideBinding bind(View view) {
        // Wraps a view already inflated from this layout.
        return (FragmentParkingRegisterGuideBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_parking_register_guide);
    }
}
