package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivevex.app.common.view.ScaleImageView;

/**
 * Abstract binding for a coin exchange item layout. It stores a thumbnail, a date icon, a title
 * and two text views in final fields. The inflate overloads end in inflateInternal with
 * R.layout.item_exchange_coin, and bind wraps an already inflated view of that layout.
 */
public abstract class ItemExchangeCoinBinding extends ViewDataBinding {

    /**
     * tvDate and tvCostInPoint share the TextView type, so they can be confused at a call site
     * without a compile error.
     */
    public final TextView tvDate;
    public final TextView tvCostInPoint;
    public final AppCompatTextView tvTitle;
    public final ScaleImageView imgThumbnail;
    public final ImageView dateIcon;
    public static final int noId = 0;
    /**
     * Parameters run thumbnail, icon, title, date, cost, which is not the field order. Callers
     * must follow the parameter list.
     */
    public ItemExchangeCoinBinding(DataBindingComponent bindingComponent, View root, ScaleImageView imgThumbnail, ImageView dateIcon, AppCompatTextView tvTitle, TextView tvDate, TextView tvCostInPoint) {
        super(bindingComponent, root, 0);
        this.tvDate = tvDate;
        this.tvCostInPoint = tvCostInPoint;
        this.tvTitle = tvTitle;
        this.imgThumbnail = imgThumbnail;
        this.dateIcon = dateIcon;
    }

    public static ItemExchangeCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemExchangeCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate overload ends here.
        return ViewDataBinding.<ItemExchangeCoinBinding>inflateInternal(inflater, R.layout.item_exchange_coin, root, attachToRoot, component);
    }

    public static ItemExchangeCoinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemExchangeCoinBinding bind(View view) {
        // The cast holds only for a view from item_exchange_coin.
        return (ItemExchangeCoinBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_exchange_coin);
    }
}
