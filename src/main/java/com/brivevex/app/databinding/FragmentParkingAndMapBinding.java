package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.c_2;
import androidx.databinding.j_2;

import eu.torlerel.spacetablayout.NonSwipeableViewPager;

/**
 * Fields are final and assigned only in the constructor. The superclass gets 0 and the c_2
 * argument. The implementation passes null for that argument.
 */
public abstract class FragmentParkingAndMapBinding extends j_2 {

    public final TextView btnParkingGuide;
    public final CardView layoutButton;
    public final TextView tvLookParking;
    public final NonSwipeableViewPager viewpagerParking;
    
    public FragmentParkingAndMapBinding(c_2 localFieldObject, View view,
            TextView btnParkingGuide, CardView layoutButton,
            TextView tvLookParking, NonSwipeableViewPager viewpagerParking) {
        super(view, 0, localFieldObject);
        this.btnParkingGuide = btnParkingGuide;
        this.layoutButton = layoutButton;
        this.tvLookParking = tvLookParking;
        this.viewpagerParking = viewpagerParking;
    }
}
