/*
 * Abstract binding for the item_history_transaction_coin layout. It holds twelve AppCompatTextView
 * references and one boxed Boolean variable, isWaon. A concrete subclass passes the views to the
 * constructor and implements setIsWaon; getIsWaon only returns the stored field. Static factories
 * inflate the layout through ViewDataBinding.inflateInternal or attach to an existing view tree
 * through ViewDataBinding.bind, both keyed by the layout id.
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

public abstract class ItemHistoryTransactionCoinBinding extends ViewDataBinding {

    public final AppCompatTextView tvAddtitle;

    public final AppCompatTextView tvAddtitlecoin;

    public final AppCompatTextView tvContent;

    public final AppCompatTextView tvNotice;

    public final AppCompatTextView tvTime;

    public final AppCompatTextView tvAddfreetext;

    public final AppCompatTextView tvTitleValue;

    public final AppCompatTextView tvTitletype;

    public final AppCompatTextView tvAddsubmall;

    public final AppCompatTextView tvContentvalue;

    public final AppCompatTextView tvContenttype;

    public final AppCompatTextView tvTitleNotice;

    /**
     * Each argument is stored in the field of the same name, so the order in which a subclass
     * passes views decides which view each field refers to.
     */
    protected ItemHistoryTransactionCoinBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatTextView tvAddtitle,
            AppCompatTextView tvAddtitlecoin,
            AppCompatTextView tvContent,
            AppCompatTextView tvNotice,
            AppCompatTextView tvTime,
            AppCompatTextView tvAddfreetext,
            AppCompatTextView tvTitleValue,
            AppCompatTextView tvTitletype,
            AppCompatTextView tvAddsubmall,
            AppCompatTextView tvContentvalue,
            AppCompatTextView tvContenttype,
            AppCompatTextView tvTitleNotice) {
        // Zero local observable fields are registered; the isWaon variable is a plain field and is
        // not one of them.
        super(_bindingComponent, _root, 0);
        this.tvAddtitle = tvAddtitle;
        this.tvAddtitlecoin = tvAddtitlecoin;
        this.tvContent = tvContent;
        this.tvNotice = tvNotice;
        this.tvTime = tvTime;
        this.tvAddfreetext = tvAddfreetext;
        this.tvTitleValue = tvTitleValue;
        this.tvTitletype = tvTitletype;
        this.tvAddsubmall = tvAddsubmall;
        this.tvContentvalue = tvContentvalue;
        this.tvContenttype = tvContenttype;
        this.tvTitleNotice = tvTitleNotice;
    }

    /** Whether the row is a WAON point transaction rather than a coin one. */
    protected Boolean mIsWaon;

    /**
     * Abstract, so each concrete binding decides how storing the value affects the views.
     */
    public abstract void setIsWaon(Boolean isWaon);

    public Boolean getIsWaon() {
        // Returns the field as it is, including null when no value has been stored.
        return mIsWaon;
    }

    public static ItemHistoryTransactionCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless one has been set
        // app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHistoryTransactionCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate overload ends here, so this is the one place the layout id is supplied for
        // inflation.
        return ViewDataBinding.<ItemHistoryTransactionCoinBinding>inflateInternal(inflater, R.layout.item_history_transaction_coin, root, attachToRoot, component);
    }

    public static ItemHistoryTransactionCoinBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a detached tree, and the root element's
        // layout params are not generated without a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHistoryTransactionCoinBinding bind(View view) {
        // The cast is valid only for a view inflated from item_history_transaction_coin, since the
        // layout id selects the binding class created for the view.
        return (ItemHistoryTransactionCoinBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_history_transaction_coin);
    }
}
