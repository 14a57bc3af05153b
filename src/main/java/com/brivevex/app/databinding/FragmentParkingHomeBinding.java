package com.brivevex.app.databinding;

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

    public final TextView btnParkingGuide;

    public final TextView btnParkingTicketLookup;

    public final CardView cardView;

    public final Group groupDescriptionParking;

    public final TextView tvLookParking;

    public final TextView tvSmartParking;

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
}
