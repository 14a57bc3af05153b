/*
 * Holds the seven views of the dialog_confirm_has_header layout, including a header typed only as
 * View, a close icon, a state image, title and content texts and two side buttons. Inflation goes
 * through the four-argument overload into inflateInternal with this layout id, and bind wraps
 * views that already exist. Each field names a distinct view.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmHasHeaderBinding extends ViewDataBinding {
    public DialogConfirmHasHeaderBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView btnClose, TextView buttonLeft, TextView buttonRight
        , ImageView imgRedeemState, TextView tvContent, TextView tvTitle
        , View headerView) {
        // The 0 means the base class watches no observable fields for this binding.
        super(_bindingComponent, _root, 0);
        // Fields are assigned by name in a different order than the parameters, so reordering
        // parameters does not shift them.
        this.btnClose = btnClose;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.imgRedeemState = imgRedeemState;
        this.buttonRight = buttonRight;
        this.buttonLeft = buttonLeft;
        this.headerView = headerView;
    }
    public final ImageView btnClose;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final ImageView imgRedeemState;
    public final TextView buttonRight;
    public final TextView buttonLeft;
    /**
     * Typed as View, so only View methods are available without a cast.
     */
    public final View headerView;

    public static final int sIncludeId = 0;

    public static DialogConfirmHasHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component set as default through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogConfirmHasHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout into root, attaching only when attachToRoot is true.
        return ViewDataBinding.<DialogConfirmHasHeaderBinding>inflateInternal(inflater, R.layout.dialog_confirm_has_header, root, attachToRoot, component);
    }

    public static DialogConfirmHasHeaderBinding inflate(LayoutInflater inflater) {
        // Inflates detached with no parent, leaving the caller to place the view.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogConfirmHasHeaderBinding bind(View view) {
        // Fails with ClassCastException if the view was bound to a different layout.
        return (DialogConfirmHasHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_confirm_has_header);
    }
}
