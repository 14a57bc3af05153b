/*
 * Holds typed references to the fragment_enter_otp_code views: six EditTexts named by position,
 * two Buttons, a CardView, two TextViews and one nested binding object that is not a view. The
 * constructor assigns each of its twelve arguments to the matching field. The inflate overloads
 * and bind create the binding for R.layout.fragment_enter_otp_code, with
 * DataBindingUtil.getDefaultComponent() filling in when no component is passed.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEnterOtpCodeBinding extends ViewDataBinding {

    public final android.widget.Button btnConfirm;

    public final android.widget.Button btnResendCode;

    public final androidx.cardview.widget.CardView cardView;

    public final android.widget.EditText etFifthCode;

    public final android.widget.EditText etFirstCode;

    public final android.widget.EditText etFourCode;

    public final android.widget.EditText etSecondCode;

    public final android.widget.EditText etSixthCode;

    public final android.widget.EditText etThirdCode;

    public final android.widget.TextView tvCountDown;

    /**
     * A binding of type LayoutHeaderToolbarBinding, not a View, so its views are reached through
     * this object rather than directly.
     */
    public final com.brivevex.app.databinding.LayoutHeaderToolbarBinding headerBinding;

    public final android.widget.TextView tvErrorMessage;

    /**
     * The six EditText arguments come as etFifthCode, etFirstCode, etFourCode, etSecondCode,
     * etSixthCode, etThirdCode, which is alphabetical rather than numeric order. A subclass
     * passing them by position number would compile yet bind every field to the wrong view.
     */
    protected FragmentEnterOtpCodeBinding(DataBindingComponent _bindingComponent, View _root,
            android.widget.Button btnConfirm,
            android.widget.Button btnResendCode,
            androidx.cardview.widget.CardView cardView,
            android.widget.EditText etFifthCode,
            android.widget.EditText etFirstCode,
            android.widget.EditText etFourCode,
            android.widget.EditText etSecondCode,
            android.widget.EditText etSixthCode,
            android.widget.EditText etThirdCode,
            android.widget.TextView tvCountDown,
            com.brivevex.app.databinding.LayoutHeaderToolbarBinding headerBinding,
            android.widget.TextView tvErrorMessage) {
        // No observable local fields are tracked by this binding.
        super(_bindingComponent, _root, 0);
        this.btnConfirm = btnConfirm;
        this.btnResendCode = btnResendCode;
        this.cardView = cardView;
        this.etFifthCode = etFifthCode;
        this.etFirstCode = etFirstCode;
        this.etFourCode = etFourCode;
        this.etSecondCode = etSecondCode;
        this.etSixthCode = etSixthCode;
        this.etThirdCode = etThirdCode;
        this.tvCountDown = tvCountDown;
        this.headerBinding = headerBinding;
        this.tvErrorMessage = tvErrorMessage;
    }

    public static FragmentEnterOtpCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEnterOtpCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentEnterOtpCodeBinding>inflateInternal(inflater, R.layout.fragment_enter_otp_code, root, attachToRoot, component);
    }

    /**
     * Inflates detached: no parent is given and nothing is attached.
     */
    public static FragmentEnterOtpCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEnterOtpCodeBinding bind(View view) {
        return (FragmentEnterOtpCodeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_enter_otp_code);
    }
}
