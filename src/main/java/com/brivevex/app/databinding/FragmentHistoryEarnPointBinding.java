/*
 * Holds typed references to the history-earn-point screen's views: the toolbar, the two switch
 * buttons, the summary counts, the filter and the refreshable list. It creates the binding for
 * R.layout.fragment_history_earn_point through ViewDataBinding. The constructor stores each view
 * as given and registers no observable fields; FragmentHistoryEarnPointBindingImpl supplies the
 * views from its mapped slots.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class FragmentHistoryEarnPointBinding extends ViewDataBinding {

    // views
    public final TextView btnSwitchCoin;
    public final TextView btnSwitchTransaction;
    public final LinearLayout filterTransLayout;
    /**
     * guideline is typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View guideline;
    public final RecyclerView listHistory;
    public final TextView storeCount;
    public final LinearLayout summaryLayout;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Typed as LifeStyleToolbar, so the view at that position must be of that class or the
     * subclass's cast fails.
     */
    public final LifeStyleToolbar toolbarLifeStyle;
    public final TextView totalAmountSpentVND;
    public final TextView totalTransactionsThisPeriod;
    public final TextView totalWaonPoints;
    public final TextView tvFilter;

    /**
     * Parameters follow alphabetical field order, not layout order, so the subclass passes
     * bindings[7] first for btnSwitchCoin.
     */
    public FragmentHistoryEarnPointBinding(DataBindingComponent _bindingComponent, View _root, TextView btnSwitchCoin, TextView btnSwitchTransaction, LinearLayout filterTransLayout, View guideline, RecyclerView listHistory, TextView storeCount, LinearLayout summaryLayout, SwipeRefreshLayout swipeRefresh, LifeStyleToolbar toolbarLifeStyle, TextView totalAmountSpentVND, TextView totalTransactionsThisPeriod, TextView totalWaonPoints, TextView tvFilter) {
        super(_bindingComponent, _root, 0);
        this.btnSwitchCoin = btnSwitchCoin;
        this.btnSwitchTransaction = btnSwitchTransaction;
        this.filterTransLayout = filterTransLayout;
        this.guideline = guideline;
        this.listHistory = listHistory;
        this.storeCount = storeCount;
        this.summaryLayout = summaryLayout;
        this.swipeRefresh = swipeRefresh;
        this.toolbarLifeStyle = toolbarLifeStyle;
        this.totalAmountSpentVND = totalAmountSpentVND;
        this.totalTransactionsThisPeriod = totalTransactionsThisPeriod;
        this.totalWaonPoints = totalWaonPoints;
        this.tvFilter = tvFilter;
    }

    public static FragmentHistoryEarnPointBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_history_earn_point, attaching to root only when attachToRoot is
     * true, and returns the binding typed as this class.
     */
    public static FragmentHistoryEarnPointBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentHistoryEarnPointBinding>inflateInternal(inflater, R.layout.fragment_history_earn_point, root, attachToRoot, component);
    }

    public static FragmentHistoryEarnPointBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view of this layout with the default component.
     */
    public static FragmentHistoryEarnPointBinding bind(View view) {
        return (FragmentHistoryEarnPointBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_history_earn_point);
    }
}
