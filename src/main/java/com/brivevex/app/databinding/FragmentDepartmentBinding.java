/*
 * Gives typed access to five views of the fragment_department layout, plus static factories that
 * inflate R.layout.fragment_department or bind an existing view. The constructor stores each
 * argument in its own final field, one to one. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class FragmentDepartmentBinding extends ViewDataBinding {

    public final LifeStyleToolbar header;

    /**
     * Declared as plain View, so TextView or ViewGroup methods are not available on it here
     * without a cast.
     */
    public final View layoutButton;

    public final TextView amvButton;

    public final TextView systemButton;

    public final ViewPager2 viewPager;

    /**
     * amvButton and systemButton share the TextView type, so swapping them in a subclass call
     * compiles but connects each name to the other view.
     */
    protected FragmentDepartmentBinding(DataBindingComponent _bindingComponent, View _root,
            LifeStyleToolbar header,
            View layoutButton,
            TextView amvButton,
            TextView systemButton,
            ViewPager2 viewPager) {
        // Zero observable local fields, so nothing here registers change listeners.
        super(_bindingComponent, _root, 0);
        this.header = header;
        this.layoutButton = layoutButton;
        this.amvButton = amvButton;
        this.systemButton = systemButton;
        this.viewPager = viewPager;
    }

    public static FragmentDepartmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDepartmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentDepartmentBinding>inflateInternal(inflater, R.layout.fragment_department, root, attachToRoot, component);
    }

    public static FragmentDepartmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDepartmentBinding bind(View view) {
        return (FragmentDepartmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_department);
    }
}
