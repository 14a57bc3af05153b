/*
 * Abstract data binding for the fragment_notify_member_card layout that exposes its list and swipe
 * refresh views as final fields and offers static inflate and bind entry points. The three inflate
 * overloads all lead into the four-argument one, which hands the layout id to inflateInternal.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentCalmeVikBinding extends ViewDataBinding {

    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefresh;
    
    public FragmentCalmeVikBinding(DataBindingComponent localFieldObject,
            View view, RecyclerView list, SwipeRefreshLayout swipeRefresh) {
        // The 0 is the count of observed local fields, so this binding registers no observable
        // fields.
        super(localFieldObject, view, 0);
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }

    public static FragmentCalmeVikBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCalmeVikBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentCalmeVikBinding>inflateInternal(inflater, R.layout.fragment_notify_member_card, root, attachToRoot, component);
    }

    public static FragmentCalmeVikBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCalmeVikBinding bind(View view) {
        // Expects the root view of a fragment_notify_member_card layout inflated through data
        // binding.
        return (FragmentCalmeVikBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_notify_member_card);
    }
}
