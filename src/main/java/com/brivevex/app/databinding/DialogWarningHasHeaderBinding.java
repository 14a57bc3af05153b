/*
 * Exposes the header view of the dialog_warning_has_header layout as viewHeader and offers static
 * factories that inflate or bind that layout through the data binding library. The three inflate
 * overloads all funnel into inflateInternal with the layout id and use the default component when
 * none is given. The bind method expects a view tree of that layout that is already inflated.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class DialogWarningHasHeaderBinding extends ViewDataBinding {

    public final View viewHeader;

    /**
     * view is the layout root and view2 the header; 0 tells the superclass there are no observable
     * local fields.
     */
    public DialogWarningHasHeaderBinding(DataBindingComponent bindingComponent, View view, View view2) {
        super(bindingComponent, view, 0);
        this.viewHeader = view2;
    }

    public static DialogWarningHasHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWarningHasHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DialogWarningHasHeaderBinding>inflateInternal(inflater, R.layout.dialog_warning_has_header, root, attachToRoot, component);
    }

    public static DialogWarningHasHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWarningHasHeaderBinding bind(View view) {
        return (DialogWarningHasHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_warning_has_header);
    }
}
