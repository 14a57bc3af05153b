/*
 * Holds typed references to the views of the fragment_parking_home layout, including tappable
 * TextViews, a filter ImageView, a ConstraintLayout Group and a NonSwipeableViewPager. Callers
 * obtain it through an inflate overload or through bind on an existing root, both resolving this
 * layout via ViewDataBinding. The protected constructor stores each view in a final field, so the
 * references are fixed once the binding is built.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import eu.torlerel.spacetablayout.NonSwipeableViewPager;

public abstract class FragmentParkingHomeBinding extends ViewDataBinding {

    public final ImageView btnFilterParking;

    /**
     * This field and btnParkingTicketLookup are TextViews despite their button names; click
     * listeners must be set by the caller.
     */
    public final TextView btnParkingGuide;

    public final TextView btnParkingTicketLookup;

    public final CardView cardView;

    /**
     * A ConstraintLayout Group, so changing its visibility applies to every view it references
     * instead of to itself alone.
     */
    public final Group groupDescriptionParking;

    public final TextView tvLookParking;

    public final TextView tvSmartParking;

    /**
     * The pager comes from an external library; no adapter is attached here, so the caller must
     * supply its pages.
     */
    public final NonSwipeableViewPager viewpagerParking;

    protected FragmentParkingHomeBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView btnFilterParking,
            TextView btnParkingGuide,
            TextView btnParkingTicketLookup,
            CardView cardView,
            Group groupDescriptionParking,
            TextView tvLookParking,
            TextView tvSmartParking,
            NonSwipeableViewPager viewpagerParking) {
        // The 0 tells ViewDataBinding there are no observable fields to watch.
        super(_bindingComponent, _root, 0);
        this.btnFilterParking = btnFilterParking;
        this.btnParkingGuide = btnParkingGuide;
        this.btnParkingTicketLookup = btnParkingTicketLookup;
        this.cardView = cardView;
        this.groupDescriptionParking = groupDescriptionParking;
        this.tvLookParking = tvLookParking;
        this.tvSmartParking = tvSmartParking;
        this.viewpagerParking = viewpagerParking;
    }

    public static FragmentParkingHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentParkingHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentParkingHomeBinding>inflateInternal(inflater, R.layout.fragment_parking_home, root, attachToRoot, component);
    }

    public static FragmentParkingHomeBinding inflate(LayoutInflater inflater) {
        // Inflates the layout detached, without a parent or its layout parameters.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentParkingHomeBinding bind(View view) {
        // Requires a root that was inflated from fragment_parking_home.
        return (FragmentParkingHomeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_parking_home);
    }
}
