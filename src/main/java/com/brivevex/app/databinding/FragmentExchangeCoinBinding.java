package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the coin exchange screen's views. bgView is a plain View, so only View methods apply to
 * it. tvCoinBalance is an AppCompatTextView.
 */
public abstract class FragmentExchangeCoinBinding extends ViewDataBinding {

    // views
    public final View bgView;
    public final RecyclerView listCoin;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatTextView tvCoinBalance;
    public final TextView tvCoinTitle;

    /**
     * Takes five views after the root and stores them unchanged, in parameter order.
     */
    public FragmentExchangeCoinBinding(DataBindingComponent _bindingComponent, View _root, View bgView, RecyclerView listCoin, SwipeRefreshLayout swipeRefresh, AppCompatTextView tvCoinBalance, TextView tvCoinTitle) {
        super(_bindingComponent, _root, 0);
        this.bgView = bgView;
        this.listCoin = listCoin;
        this.swipeRefresh = swipeRefresh;
        this.tvCoinBalance = tvCoinBalance;
        this.tvCoinTitle = tvCoinTitle;
    }
}
