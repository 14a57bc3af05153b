/*
 * Holds fourteen views of the earn-point screen: a toolbar, the user image and name, the
 * membership status, the coin count and expiry, an item list and several plain views. Static
 * helpers inflate fragment_earn_point or bind an existing view of it. Fields are final and are set
 * once by the constructor. The inflate overloads converge on inflateInternal, and bind goes
 * through the default component.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class FragmentEarnPointBinding extends ViewDataBinding {

    public final View bgEarnPoint;
    public final FrameLayout container;
    public final ImageView icCoin;
    public final View indicatorStatusMember;
    public final ImageView ivUser;
    public final View line2;
    public final RecyclerView rvItems;
    public final LifeStyleToolbar toolbarLifeStyle;
    public final TextView tvExpiredCoin;
    public final TextView tvNumberCoin;
    public final TextView tvStatusMemberShip;
    public final TextView tvUserName;
    public final LinearLayout viewCoin;
    public final View viewImage;

    public FragmentEarnPointBinding(DataBindingComponent _bindingComponent, View _root
        , View bgEarnPoint
        , FrameLayout container
        , ImageView icCoin
        , View indicatorStatusMember
        , ImageView ivUser
        , View line2
        , RecyclerView rvItems
        , LifeStyleToolbar toolbarLifeStyle
        , TextView tvExpiredCoin
        , TextView tvNumberCoin
        , TextView tvStatusMemberShip
        , TextView tvUserName
        , LinearLayout viewCoin
        , View viewImage
        ) {
        // The 0 means no local fields are observed by this binding.
        super(_bindingComponent, _root, 0);
        this.bgEarnPoint = bgEarnPoint;
        this.container = container;
        this.icCoin = icCoin;
        this.indicatorStatusMember = indicatorStatusMember;
        this.ivUser = ivUser;
        this.line2 = line2;
        this.rvItems = rvItems;
        this.toolbarLifeStyle = toolbarLifeStyle;
        this.tvExpiredCoin = tvExpiredCoin;
        this.tvNumberCoin = tvNumberCoin;
        this.tvStatusMemberShip = tvStatusMemberShip;
        this.tvUserName = tvUserName;
        this.viewCoin = viewCoin;
        this.viewImage = viewImage;
    }

    public static FragmentEarnPointBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers without their own component use
        // the one set for the whole app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEarnPointBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentEarnPointBinding>inflateInternal(inflater, R.layout.fragment_earn_point, root, attachToRoot, component);
    }

    public static FragmentEarnPointBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned detached and its XML
        // layout parameters are not applied.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEarnPointBinding bind(View view) {
        // The cast holds only for a view inflated from fragment_earn_point.
        return (FragmentEarnPointBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_earn_point);
    }
}
