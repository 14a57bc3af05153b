/*
 * Abstract binding for the sub toolkit fragment layout. It holds five child views in final fields
 * and adds static factories. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_sub_toolkit. The shorter overloads supply the default component, and the
 * one-argument form also supplies a null parent with attachToRoot false. bind wraps a view that
 * was already inflated from the same layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class FragmentSubToolkitBinding extends ViewDataBinding {

    public final LinearLayout layIndicator;
    public final RecyclerView rvGame;
    public final LifeStyleToolbar toolbarLifeStyle;
    public final View viewHeader;
    public final ViewPager2 viewPager;
    public FragmentSubToolkitBinding(DataBindingComponent bindingComponent, View root, LinearLayout lay_indicator, RecyclerView rvGame, LifeStyleToolbar toolbarLifeStyle, View viewHeader, ViewPager2 viewPager) {
        // The 0 is ViewDataBinding's local field count, so this binding tracks no observable
        // fields.
        super(bindingComponent, root, 0);
        // The parameter is named lay_indicator, but it lands in layIndicator. Callers match it by
        // position only.
        this.layIndicator = lay_indicator;
        this.rvGame = rvGame;
        this.toolbarLifeStyle = toolbarLifeStyle;
        this.viewHeader = viewHeader;
        this.viewPager = viewPager;
    }

    public static FragmentSubToolkitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using whatever component DataBindingUtil currently holds
        // as its default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSubToolkitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentSubToolkitBinding>inflateInternal(inflater, R.layout.fragment_sub_toolkit, root, attachToRoot, component);
    }

    public static FragmentSubToolkitBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned root is detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSubToolkitBinding bind(View view) {
        // ViewDataBinding.bind picks the binding by this layout id. The cast holds only for a view
        // inflated from fragment_sub_toolkit.
        return (FragmentSubToolkitBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sub_toolkit);
    }
}
