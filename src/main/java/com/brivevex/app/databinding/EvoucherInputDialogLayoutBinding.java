/*
 * Holds typed references to nine views of the evoucher_input_dialog_layout layout and provides
 * static factories that inflate or bind it. The constructor's parameters are named differently
 * from the fields they fill. The parameter view is the layout root passed up to the superclass,
 * while the parameters view2 and view3 land in the fields view and view2. Inflation uses
 * inflateInternal with the layout id and the default component unless one is passed.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class EvoucherInputDialogLayoutBinding extends ViewDataBinding {

    public static final int localFieldCount;
    public final Button button;
    public final EditText editText;
    public final ImageView imageView;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    /**
     * Despite the name, this is not the root: it is filled from the constructor parameter view2,
     * and the root stays with the superclass.
     */
    public final View view;
    public final View view2;

    static {
        localFieldCount = 0;
    }

    /**
     * The parameter order is imageView, button, editText, two plain views, then four TextViews,
     * and a subclass forwarding mapped slots has to follow it exactly.
     */
    public EvoucherInputDialogLayoutBinding(DataBindingComponent bindingComponent, View view,
            ImageView imageView, Button button, EditText editText, View view2, View view3,
            TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.button = button;
        this.editText = editText;
        this.view = view2;
        this.view2 = view3;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    public static EvoucherInputDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EvoucherInputDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<EvoucherInputDialogLayoutBinding>inflateInternal(inflater, R.layout.evoucher_input_dialog_layout, root, attachToRoot, component);
    }

    public static EvoucherInputDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static EvoucherInputDialogLayoutBinding bind(View view) {
        return (EvoucherInputDialogLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.evoucher_input_dialog_layout);
    }
}
