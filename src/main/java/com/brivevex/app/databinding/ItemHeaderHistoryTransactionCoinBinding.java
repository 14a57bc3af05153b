/*
 * Abstract binding for a coin transaction history header layout, holding a single
 * AppCompatTextView title. The inflate overloads end in inflateInternal with
 * R.layout.item_header_history_transaction_coin, and bind wraps an already inflated view of that
 * layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderHistoryTransactionCoinBinding extends ViewDataBinding {

    /**
     * Final, so the title view cannot be replaced after construction.
     */
    public final AppCompatTextView tvTitle;
    /**
     * A compile-time constant 0, inlined at any use.
     */
    public static final int noId = 0;
    /**
     * One view stored once, and the second ViewDataBinding argument is fixed at 0.
     */
    public ItemHeaderHistoryTransactionCoinBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView tvTitle) {
        super(bindingComponent, root, 0);
        this.tvTitle = tvTitle;
    }

    public static ItemHeaderHistoryTransactionCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHeaderHistoryTransactionCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // All inflate overloads end here.
        return ViewDataBinding.<ItemHeaderHistoryTransactionCoinBinding>inflateInternal(inflater, R.layout.item_header_history_transaction_coin, root, attachToRoot, component);
    }

    public static ItemHeaderHistoryTransactionCoinBinding inflate(LayoutInflater inflater) {
        // Null parent and not attached: the root comes back detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHeaderHistoryTransactionCoinBinding bind(View view) {
        // The cast holds only for a view inflated from item_header_history_transaction_coin.
        return (ItemHeaderHistoryTransactionCoinBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_header_history_transaction_coin);
    }
}
