package com.brivevex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

public abstract class FragmentParkingRegisterGuideBinding extends j_2 {

    public final FrameLayout webContainer;

    /**
     * Keeps one FrameLayout, which is assigned only after the super call returns.
     */
    public FragmentParkingRegisterGuideBinding(c_2 parent, View v, FrameLayout webContainer) {
        super(v, 0, parent);

        this.webContainer = webContainer;
    }
}
