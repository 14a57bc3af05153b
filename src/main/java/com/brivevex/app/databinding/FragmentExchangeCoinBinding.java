/*
 * Holds typed references to five views of R.layout.fragment_exchange_coin and offers inflate and
 * bind entry points that return the binding through ViewDataBinding. The constructor only stores
 * the views it is given and reports no observable fields.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentExchangeCoinBinding extends ViewDataBinding {

    // views
    public final View bgView;
    public final RecyclerView listCoin;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * tvCoinBalance is an AppCompatTextView while tvCoinTitle is a plain TextView, so callers of
     * the constructor must supply those exact types.
     */
    public final AppCompatTextView tvCoinBalance;
    public final TextView tvCoinTitle;

    public FragmentExchangeCoinBinding(DataBindingComponent _bindingComponent, View _root, View bgView, RecyclerView listCoin, SwipeRefreshLayout swipeRefresh, AppCompatTextView tvCoinBalance, TextView tvCoinTitle) {
        super(_bindingComponent, _root, 0);
        this.bgView = bgView;
        this.listCoin = listCoin;
        this.swipeRefresh = swipeRefresh;
        this.tvCoinBalance = tvCoinBalance;
        this.tvCoinTitle = tvCoinTitle;
    }

    public static FragmentExchangeCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentExchangeCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentExchangeCoinBinding>inflateInternal(inflater, R.layout.fragment_exchange_coin, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false for attachToRoot, so the inflated root stays detached.
     */
    public static FragmentExchangeCoinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from R.layout.fragment_exchange_coin, using the default
     * component.
     */
    public static FragmentExchangeCoinBinding bind(View view) {
        return (FragmentExchangeCoinBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_exchange_coin);
    }
}
