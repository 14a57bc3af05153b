/*
 * Abstract binding for the fragment_noti_voucher layout that keeps the swipe refresh view and
 * offers inflate and bind factories. The three-argument inflate adds the default component, and
 * the one-argument form also adds a null parent with no attach. Both reach the four-argument form,
 * which calls inflateInternal with the layout id.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds only the swipe refresh view. Passes 0 and the DataBindingComponent argument on to the superclass.
 */
public abstract class FragmentNotiVoucherBinding extends ViewDataBinding {

    /**
     * Set once in the constructor; FragmentNotiVoucherBindingImpl passes the root view from slot 0
     * here.
     */
    public final SwipeRefreshLayout swipeRefresh;
    
    public FragmentNotiVoucherBinding(DataBindingComponent localFieldObject, View view,
            SwipeRefreshLayout swipeRefresh) {
        super(localFieldObject, view, 0);
        this.swipeRefresh = swipeRefresh;
    }

    public static FragmentNotiVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNotiVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentNotiVoucherBinding>inflateInternal(inflater, R.layout.fragment_noti_voucher, root, attachToRoot, component);
    }

    /**
     * Returns a root that has no parent; the caller attaches it.
     */
    public static FragmentNotiVoucherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNotiVoucherBinding bind(View view) {
        // Expects the root view of a fragment_noti_voucher layout inflated through data binding.
        return (FragmentNotiVoucherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_noti_voucher);
    }
}
