package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Close and barcode views are both AppCompatImageView, and three fields are TextView. Same-type
 * arguments can be swapped silently, so keep the parameter order.
 */
public abstract class DialogShowBarcodeWaonBinding extends ViewDataBinding {
    public DialogShowBarcodeWaonBinding(DataBindingComponent _bindingComponent, View _root
        , AppCompatImageView closeImageView, TextView membershipTextView, TextView voucherTextView
        , AppCompatImageView barcodeImageView, TextView codeTextView) {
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
    public final AppCompatImageView barcodeImageView;
    public final TextView codeTextView;

    public static final int sIncludeId = 0;

}
