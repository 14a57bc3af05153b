/*
 * Abstract binding for a coin voucher item layout. It holds a button, two image views, four text
 * views and a ConstraintLayout in final fields. The inflate overloads end in inflateInternal with
 * R.layout.item_exchange_coin_voucher, and bind wraps an already inflated view of that layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemExchangeCoinVoucherBinding extends ViewDataBinding {

    /**
     * Each field holds a distinct constructor argument, and none is aliased.
     */
    public final Button btnExchange;
    public final ImageView imgCoin;
    public final ImageView imgTime;
    public final TextView tvPoint;
    public final TextView seeMoreText;
    public final TextView tvTime;
    public final TextView titleText;
    /**
     * Typed as ConstraintLayout, so only an argument of that type compiles here.
     */
    public final ConstraintLayout voucherView;
    public static final int noId = 0;

    /**
     * Parameters are alphabetical, matching the field declarations here. tvPoint, seeMoreText,
     * tvTime and titleText are all TextViews, so misordering them at a call site still compiles.
     */
    public ItemExchangeCoinVoucherBinding(DataBindingComponent bindingComponent, View root, Button btnExchange, ImageView imgCoin, ImageView imgTime, TextView tvPoint, TextView seeMoreText, TextView tvTime, TextView titleText, ConstraintLayout voucherView) {
        super(bindingComponent, root, 0);
        // Assignments follow the parameters one to one, so the field order is also the argument
        // order.
        this.btnExchange = btnExchange;
        this.imgCoin = imgCoin;
        this.imgTime = imgTime;
        this.tvPoint = tvPoint;
        this.seeMoreText = seeMoreText;
        this.tvTime = tvTime;
        this.titleText = titleText;
        this.voucherView = voucherView;
    }

    public static ItemExchangeCoinVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemExchangeCoinVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // All shorter inflate overloads end here with the layout id.
        return ViewDataBinding.<ItemExchangeCoinVoucherBinding>inflateInternal(inflater, R.layout.item_exchange_coin_voucher, root, attachToRoot, component);
    }

    public static ItemExchangeCoinVoucherBinding inflate(LayoutInflater inflater) {
        // Null parent, not attached: the root comes back detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemExchangeCoinVoucherBinding bind(View view) {
        // The cast relies on the view being from item_exchange_coin_voucher.
        return (ItemExchangeCoinVoucherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_exchange_coin_voucher);
    }
}
