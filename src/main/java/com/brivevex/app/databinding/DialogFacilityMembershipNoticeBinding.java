/*
 * Exposes the four views of the dialog_facility_membership_notice layout, an OK and a cancel
 * button plus title and content text, and the static methods that inflate or bind it. The inflate
 * overloads all pass through the four-argument form into inflateInternal with this layout id, and
 * bind wraps an existing tree. Each field names a distinct view.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFacilityMembershipNoticeBinding extends ViewDataBinding {
    public DialogFacilityMembershipNoticeBinding(DataBindingComponent _bindingComponent, View _root
        , Button okButton, Button cancelButton, TextView titleTextView, TextView contentTextView) {
        // The 0 means no observable fields are tracked for this binding.
        super(_bindingComponent, _root, 0);
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.titleTextView = titleTextView;
        this.contentTextView = contentTextView;
    }
    public final Button okButton;
    public final Button cancelButton;
    public final TextView titleTextView;
    public final TextView contentTextView;

    public static final int sIncludeId = 0;

    public static DialogFacilityMembershipNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Adds the default component from DataBindingUtil and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFacilityMembershipNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout and returns its binding cast to this type; attachToRoot decides
        // whether it joins root.
        return ViewDataBinding.<DialogFacilityMembershipNoticeBinding>inflateInternal(inflater, R.layout.dialog_facility_membership_notice, root, attachToRoot, component);
    }

    public static DialogFacilityMembershipNoticeBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the view is detached and its root layout parameters
        // unresolved.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFacilityMembershipNoticeBinding bind(View view) {
        // Fails with ClassCastException if the view was bound to a different layout.
        return (DialogFacilityMembershipNoticeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_facility_membership_notice);
    }
}
