package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.c_2;
import androidx.databinding.j_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds only the swipe refresh view. Passes 0 and the c_2 argument on to the superclass.
 */
public abstract class FragmentNotiVoucherBinding extends j_2 {

    public final SwipeRefreshLayout swipeRefresh;
    
    public FragmentNotiVoucherBinding(c_2 localFieldObject, View view,
            SwipeRefreshLayout swipeRefresh) {
        super(view, 0, localFieldObject);
        this.swipeRefresh = swipeRefresh;
    }
}
