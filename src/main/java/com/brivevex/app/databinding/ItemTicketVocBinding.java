/*
 * Declares the five text views of the ticket item layout and the static ways to get a binding for
 * R.layout.item_ticket_voc. The three-argument and one-argument inflate overloads both fall
 * through to the four-argument one with the library's default component, while bind wraps a view
 * that is already inflated. The base class is told there are zero observed local fields, matching
 * LOCAL_FIELD_COUNT.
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

public abstract class ItemTicketVocBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvContent;
    public final AppCompatTextView tvExtra;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemTicketVocBinding(DataBindingComponent bindingComponent, View root_, AppCompatTextView tvStatus,
            AppCompatTextView tvDate, AppCompatTextView tvTitle, AppCompatTextView tvContent,
            AppCompatTextView tvExtra) {
        super(bindingComponent, root_, 0);
        this.tvStatus = tvStatus;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvExtra = tvExtra;
    }

    public static ItemTicketVocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTicketVocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemTicketVocBinding>inflateInternal(inflater, R.layout.item_ticket_voc, root, attachToRoot, component);
    }

    public static ItemTicketVocBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is not attached anywhere,
        // and layout parameters it declares for a parent are not applied until it is added to one.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTicketVocBinding bind(View view) {
        // The layout id passed here lets the library pick the binding class for the view, which is
        // what makes the cast to this type hold.
        return (ItemTicketVocBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_ticket_voc);
    }
}
