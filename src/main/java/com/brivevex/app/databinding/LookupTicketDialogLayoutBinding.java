/*
 * Holds the close icon, title, ticket code input and container of the ticket lookup dialog layout,
 * and provides inflate and bind methods for R.layout.lookup_ticket_dialog_layout. The inflate
 * overloads without a component use the library's default one and end in inflateInternal, while
 * bind wraps a view inflated elsewhere.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LookupTicketDialogLayoutBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final ImageView ivClose;
    public final TextView tvTitle;
    /**
     * etTicketCode is the only EditText, so it is the one view here that takes typed input.
     */
    public final EditText etTicketCode;
    public final FrameLayout flContainer;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LookupTicketDialogLayoutBinding(DataBindingComponent bindingComponent, View root_, ImageView ivClose, TextView tvTitle,
            EditText etTicketCode, FrameLayout flContainer) {
        // Zero observable local fields are registered, matching LOCAL_FIELD_COUNT.
        super(bindingComponent, root_, 0);
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.etTicketCode = etTicketCode;
        this.flContainer = flContainer;
    }

    public static LookupTicketDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LookupTicketDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LookupTicketDialogLayoutBinding>inflateInternal(inflater, R.layout.lookup_ticket_dialog_layout, root, attachToRoot, component);
    }

    public static LookupTicketDialogLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is detached and is not yet
        // given layout parameters from any parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LookupTicketDialogLayoutBinding bind(View view) {
        return (LookupTicketDialogLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lookup_ticket_dialog_layout);
    }
}
