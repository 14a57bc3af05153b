/*
 * Holds typed references to the views of the fragment_scan_personal_id layout: a confirm Button,
 * front and back containers, title and error labels, and the binding of an included header.
 * Callers get it through an inflate overload or bind, both keyed to this layout's id in
 * ViewDataBinding. The protected constructor stores each view once in a final field.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentScanPersonalIdBinding extends ViewDataBinding {

    /**
     * A Button despite the tv prefix; click handling is left to the caller.
     */
    public final Button tvConfirm;

    /**
     * The front container is a CardView but the back one below is a plain View, so card methods
     * exist only on this one.
     */
    public final CardView llFontContainer;

    public final View llBackContainer;

    public final TextView textTitleCitizenCard;

    /**
     * The binding of an included header layout rather than a View; use getRoot() for its root
     * view.
     */
    public final LayoutHeaderTitleBinding headerTitleBinding;

    public final TextView textTitleBackSide;

    public final TextView tvErrorMessage;

    /**
     * An AppCompatTextView, a TextView subclass, so it can be handled like the other labels.
     */
    public final AppCompatTextView textView;

    protected FragmentScanPersonalIdBinding(DataBindingComponent _bindingComponent, View _root,
            Button tvConfirm,
            CardView llFontContainer,
            View llBackContainer,
            TextView textTitleCitizenCard,
            LayoutHeaderTitleBinding headerTitleBinding,
            TextView textTitleBackSide,
            TextView tvErrorMessage,
            AppCompatTextView textView) {
        // The 0 means the binding registers no listeners for observable fields.
        super(_bindingComponent, _root, 0);
        this.tvConfirm = tvConfirm;
        this.llFontContainer = llFontContainer;
        this.llBackContainer = llBackContainer;
        this.textTitleCitizenCard = textTitleCitizenCard;
        this.headerTitleBinding = headerTitleBinding;
        this.textTitleBackSide = textTitleBackSide;
        this.tvErrorMessage = tvErrorMessage;
        this.textView = textView;
    }

    public static FragmentScanPersonalIdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentScanPersonalIdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return ViewDataBinding.<FragmentScanPersonalIdBinding>inflateInternal(inflater, R.layout.fragment_scan_personal_id, root, attachToRoot, component);
    }

    public static FragmentScanPersonalIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentScanPersonalIdBinding bind(View view) {
        // The argument must be the root of a fragment_scan_personal_id hierarchy; the result of
        // bind is cast directly to this type.
        return (FragmentScanPersonalIdBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_scan_personal_id);
    }
}
