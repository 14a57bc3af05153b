/*
 * Abstract binding for the fragment_parking_container layout that holds a progress bar and two
 * step labels. Its static inflate overloads supply defaults and end in inflateInternal, and bind
 * covers an existing root.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the progress bar and both step labels, each set once here. 0 and the DataBindingComponent argument go to
 * the superclass.
 */
public abstract class FragmentParkingContainerBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final TextView tvStep1;
    public final TextView tvStep2;
    
    public FragmentParkingContainerBinding(DataBindingComponent localFieldObject,
            View view, ProgressBar progressBar, TextView tvStep1,
            TextView tvStep2) {
        // 0 means no observable local fields. The component argument may be null, which is what
        // the implementation passes.
        super(localFieldObject, view, 0);
        this.progressBar = progressBar;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
    }

    public static FragmentParkingContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentParkingContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentParkingContainerBinding>inflateInternal(inflater, R.layout.fragment_parking_container, root, attachToRoot, component);
    }

    public static FragmentParkingContainerBinding inflate(LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller places the returned root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentParkingContainerBinding bind(View view) {
        // Expects the root of a fragment_parking_container layout inflated through data binding.
        return (FragmentParkingContainerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_parking_container);
    }
}
