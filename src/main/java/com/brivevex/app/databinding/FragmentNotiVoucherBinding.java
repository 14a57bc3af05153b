package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds only the swipe refresh view. Passes 0 and the DataBindingComponent argument on to the superclass.
 */
public abstract class FragmentNotiVoucherBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefresh;
    
    public FragmentNotiVoucherBinding(DataBindingComponent localFieldObject, View view,
            SwipeRefreshLayout swipeRefresh) {
        super(localFieldObject, view, 0);
        this.swipeRefresh = swipeRefresh;
    }
}
