/*
 * Holds the five views of the dialog_show_barcode_waon layout, two AppCompatImageView slots for a
 * close icon and the barcode and three text views for membership, voucher and code, plus the
 * static methods that inflate or bind it. Inflation goes through the four-argument overload into
 * inflateInternal with this layout id, while bind wraps an existing tree.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogShowBarcodeWaonBinding extends ViewDataBinding {
    public DialogShowBarcodeWaonBinding(DataBindingComponent _bindingComponent, View _root
        , AppCompatImageView closeImageView, TextView membershipTextView, TextView voucherTextView
        , AppCompatImageView barcodeImageView, TextView codeTextView) {
        // The 0 means the base class watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.closeImageView = closeImageView;
        this.membershipTextView = membershipTextView;
        this.voucherTextView = voucherTextView;
        this.barcodeImageView = barcodeImageView;
        this.codeTextView = codeTextView;
    }
    public final AppCompatImageView closeImageView;
    public final TextView membershipTextView;
    public final TextView voucherTextView;
    /**
     * Holds the barcode image view only; the binding draws nothing into it.
     */
    public final AppCompatImageView barcodeImageView;
    public final TextView codeTextView;

    public static final int sIncludeId = 0;

    public static DialogShowBarcodeWaonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogShowBarcodeWaonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout and returns its binding cast to this type.
        return ViewDataBinding.<DialogShowBarcodeWaonBinding>inflateInternal(inflater, R.layout.dialog_show_barcode_waon, root, attachToRoot, component);
    }

    public static DialogShowBarcodeWaonBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller must add the view, for example as dialog content.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogShowBarcodeWaonBinding bind(View view) {
        // Throws ClassCastException if the view's binding is of another type.
        return (DialogShowBarcodeWaonBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_show_barcode_waon);
    }
}
