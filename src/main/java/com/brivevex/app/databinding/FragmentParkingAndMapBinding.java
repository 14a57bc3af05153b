/*
 * Abstract binding for the fragment_parking_and_map layout that exposes the guide button, the
 * button card, the look-up label and a NonSwipeableViewPager as fields. The static inflate
 * overloads fill in the default component, and the one-argument form also uses a null parent
 * without attaching. All of them then call inflateInternal with the layout id, while bind wraps an
 * already inflated root of that layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.torlerel.spacetablayout.NonSwipeableViewPager;

/**
 * Fields are final and assigned only in the constructor. The superclass gets 0 and the DataBindingComponent
 * argument. The implementation passes null for that argument.
 */
public abstract class FragmentParkingAndMapBinding extends ViewDataBinding {

    public final TextView btnParkingGuide;
    public final CardView layoutButton;
    public final TextView tvLookParking;
    public final NonSwipeableViewPager viewpagerParking;
    
    public FragmentParkingAndMapBinding(DataBindingComponent localFieldObject, View view,
            TextView btnParkingGuide, CardView layoutButton,
            TextView tvLookParking, NonSwipeableViewPager viewpagerParking) {
        // 0 means no observable local fields are tracked.
        super(localFieldObject, view, 0);
        this.btnParkingGuide = btnParkingGuide;
        this.layoutButton = layoutButton;
        this.tvLookParking = tvLookParking;
        this.viewpagerParking = viewpagerParking;
    }

    public static FragmentParkingAndMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component, which is null unless one has been set
        // globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentParkingAndMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentParkingAndMapBinding>inflateInternal(inflater, R.layout.fragment_parking_and_map, root, attachToRoot, component);
    }

    public static FragmentParkingAndMapBinding inflate(LayoutInflater inflater) {
        // Returns a root that is not attached to any parent; the caller adds it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentParkingAndMapBinding bind(View view) {
        // Expects the root of fragment_parking_and_map as inflated through data binding.
        return (FragmentParkingAndMapBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_parking_and_map);
    }
}
