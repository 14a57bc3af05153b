/*
 * Binds the activity_exchange_coin_detail layout to nine typed fields: a button, four text views,
 * an image view, a toolbar, a WebView and one plain View. No view is stored under two names, so
 * each field maps to exactly one constructor argument. Instances come from the inflate overloads
 * or bind, which pass the layout id to ViewDataBinding.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityExchangeCoinDetailBinding extends ViewDataBinding {

    public final android.widget.Button buttonConfirm;

    /**
     * Declared as plain View, so only View methods are available without a cast.
     */
    public final android.view.View imageView6;

    public final android.widget.ImageView imageVoucher;

    public final android.widget.TextView textCoin;

    public final android.widget.TextView textDate;

    public final android.widget.TextView textDesc;

    public final android.widget.TextView textTitle;

    public final com.brivevex.app.common.view.LifeStyleToolbar toolbarLifeStyle;

    /**
     * Nothing in this binding loads content into the WebView.
     */
    public final android.webkit.WebView webViewDesc;

    /**
     * Argument order follows field declaration order. The four TextView arguments share a type, so
     * passing them out of order would compile and swap textCoin, textDate, textDesc and textTitle.
     */
    protected ActivityExchangeCoinDetailBinding(DataBindingComponent _bindingComponent, View _root,
            android.widget.Button buttonConfirm,
            android.view.View imageView6,
            android.widget.ImageView imageVoucher,
            android.widget.TextView textCoin,
            android.widget.TextView textDate,
            android.widget.TextView textDesc,
            android.widget.TextView textTitle,
            com.brivevex.app.common.view.LifeStyleToolbar toolbarLifeStyle,
            android.webkit.WebView webViewDesc) {
        // Zero local observable fields.
        super(_bindingComponent, _root, 0);
        this.buttonConfirm = buttonConfirm;
        this.imageView6 = imageView6;
        this.imageVoucher = imageVoucher;
        this.textCoin = textCoin;
        this.textDate = textDate;
        this.textDesc = textDesc;
        this.textTitle = textTitle;
        this.toolbarLifeStyle = toolbarLifeStyle;
        this.webViewDesc = webViewDesc;
    }

    public static ActivityExchangeCoinDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExchangeCoinDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates activity_exchange_coin_detail with the given component.
        return ViewDataBinding.<ActivityExchangeCoinDetailBinding>inflateInternal(inflater, R.layout.activity_exchange_coin_detail, root, attachToRoot, component);
    }

    public static ActivityExchangeCoinDetailBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExchangeCoinDetailBinding bind(View view) {
        // Wraps an already inflated activity_exchange_coin_detail tree.
        return (ActivityExchangeCoinDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_exchange_coin_detail);
    }
}
