/*
 * Exposes the views of the fragment_benefit_member layout as public final fields and creates the
 * binding either by inflating that layout or by binding an existing view. Each field is set once
 * in the constructor from its own argument, and every inflate overload reaches inflateInternal
 * through the four-argument form.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class FragmentBenefitMemberBinding extends ViewDataBinding {

    /**
     * Typed as plain View, as are line1 and line2, so only View methods are reachable on these
     * three without a cast.
     */
    public final View bgEarnPoint;

    public final TextView btnPolicy;

    public final TextView buttonDepartment;

    public final ImageView ivBenefitPoint;

    public final View line1;

    public final View line2;

    public final ScrollView scrollView;

    public final LifeStyleToolbar toolbarLifeStyle;

    /**
     * btnPolicy and buttonDepartment are both TextView, and bgEarnPoint, line1 and line2 are all
     * View, so a subclass that swaps two of these arguments still compiles but binds the wrong
     * views.
     */
    protected FragmentBenefitMemberBinding(DataBindingComponent _bindingComponent, View _root,
            View bgEarnPoint,
            TextView btnPolicy,
            TextView buttonDepartment,
            ImageView ivBenefitPoint,
            View line1,
            View line2,
            ScrollView scrollView,
            LifeStyleToolbar toolbarLifeStyle) {
        super(_bindingComponent, _root, 0);
        this.bgEarnPoint = bgEarnPoint;
        this.btnPolicy = btnPolicy;
        this.buttonDepartment = buttonDepartment;
        this.ivBenefitPoint = ivBenefitPoint;
        this.line1 = line1;
        this.line2 = line2;
        this.scrollView = scrollView;
        this.toolbarLifeStyle = toolbarLifeStyle;
    }

    public static FragmentBenefitMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBenefitMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentBenefitMemberBinding>inflateInternal(inflater, R.layout.fragment_benefit_member, root, attachToRoot, component);
    }

    /**
     * Creates a detached view tree with no parent; since nothing is attached, the caller must add
     * getRoot() to a container itself.
     */
    public static FragmentBenefitMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBenefitMemberBinding bind(View view) {
        return (FragmentBenefitMemberBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_benefit_member);
    }
}
