/*
 * Exposes a FrameLayout of the fragment_challenge_age_confirm layout as frameLayout and offers
 * static factories that inflate or bind that layout through the data binding library. The inflate
 * overloads all reach inflateInternal with the layout id and use the default component unless one
 * is passed. The bind method casts the binding found for an already inflated tree.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentChallengeAgeConfirmBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    /**
     * view is the layout root and frameLayout a child view kept in its own field; 0 means no
     * observable local fields.
     */
    public FragmentChallengeAgeConfirmBinding(DataBindingComponent bindingComponent, View view,
            FrameLayout frameLayout) {
        super(bindingComponent, view, 0);
        this.frameLayout = frameLayout;
    }

    public static FragmentChallengeAgeConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChallengeAgeConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentChallengeAgeConfirmBinding>inflateInternal(inflater, R.layout.fragment_challenge_age_confirm, root, attachToRoot, component);
    }

    public static FragmentChallengeAgeConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChallengeAgeConfirmBinding bind(View view) {
        return (FragmentChallengeAgeConfirmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_challenge_age_confirm);
    }
}
