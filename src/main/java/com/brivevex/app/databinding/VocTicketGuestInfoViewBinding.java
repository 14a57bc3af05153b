package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VocTicketGuestInfoViewBinding extends ViewDataBinding {

    public final AppCompatEditText emailEdit;

    public final AppCompatEditText nameEdit;

    public final AppCompatEditText phoneNumberEdit;

    public final AppCompatTextView emailTitle;

    public final AppCompatTextView nameTitle;

    public final AppCompatTextView phoneNumberTitle;

    public final TextView phoneErrorView;

    public final AppCompatTextView nameErrorView;

    protected VocTicketGuestInfoViewBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatEditText emailEdit,
            AppCompatEditText nameEdit,
            AppCompatEditText phoneNumberEdit,
            AppCompatTextView emailTitle,
            AppCompatTextView nameTitle,
            AppCompatTextView phoneNumberTitle,
            TextView phoneErrorView,
            AppCompatTextView nameErrorView) {
        super(_bindingComponent, _root, 0);
        this.emailEdit = emailEdit;
        this.nameEdit = nameEdit;
        this.phoneNumberEdit = phoneNumberEdit;
        this.emailTitle = emailTitle;
        this.nameTitle = nameTitle;
        this.phoneNumberTitle = phoneNumberTitle;
        this.phoneErrorView = phoneErrorView;
        this.nameErrorView = nameErrorView;
    }

    public static VocTicketGuestInfoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VocTicketGuestInfoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<VocTicketGuestInfoViewBinding>inflateInternal(inflater, R.layout.voc_ticket_guest_info_view, root, attachToRoot, component);
    }

    public static VocTicketGuestInfoViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static VocTicketGuestInfoViewBinding bind(View view) {
        return (VocTicketGuestInfoViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.voc_ticket_guest_info_view);
    }
}
