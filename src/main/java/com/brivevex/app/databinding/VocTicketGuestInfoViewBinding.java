package com.brivevex.app.databinding;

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
}
