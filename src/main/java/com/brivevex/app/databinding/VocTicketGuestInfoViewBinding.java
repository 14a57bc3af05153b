/*
 * Lets code build or bind the guest-info layout (email, name and phone inputs with their titles
 * and the name and phone error texts) and reach each view through fields, not view lookups. Each
 * view is given to the constructor once and stored under two field names, such as emailEdit and
 * edtEmail, so both names point to the same widget. The class is abstract, so an instance is got
 * from one of the static inflate methods or from bind on a view already inflated from the same
 * layout.
 */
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

    /**
     * Same object as emailEdit, because the constructor assigns both from one argument; text set
     * through either name lands in one input, and the same holds for every other name pair below.
     */
    public final AppCompatEditText edtEmail;

    public final AppCompatEditText nameEdit;

    public final AppCompatEditText edtName;

    public final AppCompatEditText phoneNumberEdit;

    public final AppCompatEditText edtPhone;

    public final AppCompatTextView emailTitle;

    public final AppCompatTextView tvEmailLabel;

    public final AppCompatTextView nameTitle;

    public final AppCompatTextView tvNameLabel;

    public final AppCompatTextView phoneNumberTitle;

    public final AppCompatTextView tvPhoneLabel;

    /**
     * A plain TextView, unlike nameErrorView, which is an AppCompatTextView; code that casts or
     * styles the two error views alike must allow for this.
     */
    public final TextView phoneErrorView;

    public final TextView tvPhoneError;

    public final AppCompatTextView nameErrorView;

    public final AppCompatTextView tvNameError;

    protected VocTicketGuestInfoViewBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatEditText emailEdit,
            AppCompatEditText nameEdit,
            AppCompatEditText phoneNumberEdit,
            AppCompatTextView emailTitle,
            AppCompatTextView nameTitle,
            AppCompatTextView phoneNumberTitle,
            TextView phoneErrorView,
            AppCompatTextView nameErrorView) {
        // The 0 passed on tells ViewDataBinding that this binding tracks no observable variables,
        // so nothing here is refreshed on its own when data changes.
        super(_bindingComponent, _root, 0);
        this.emailEdit = emailEdit;
        this.edtEmail = emailEdit;
        this.nameEdit = nameEdit;
        this.edtName = nameEdit;
        this.phoneNumberEdit = phoneNumberEdit;
        this.edtPhone = phoneNumberEdit;
        this.emailTitle = emailTitle;
        this.tvEmailLabel = emailTitle;
        this.nameTitle = nameTitle;
        this.tvNameLabel = nameTitle;
        this.phoneNumberTitle = phoneNumberTitle;
        this.tvPhoneLabel = phoneNumberTitle;
        this.phoneErrorView = phoneErrorView;
        this.tvPhoneError = phoneErrorView;
        this.nameErrorView = nameErrorView;
        this.tvNameError = nameErrorView;
    }

    public static VocTicketGuestInfoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The other inflate overloads end here. The component argument is the binding component passed
     * to the library, and every overload shown passes the default one.
     */
    public static VocTicketGuestInfoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<VocTicketGuestInfoViewBinding>inflateInternal(inflater, R.layout.voc_ticket_guest_info_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
     */
    public static VocTicketGuestInfoViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from the same layout; the result is cast to this binding type.
     */
    public static VocTicketGuestInfoViewBinding bind(View view) {
        return (VocTicketGuestInfoViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.voc_ticket_guest_info_view);
    }
}
