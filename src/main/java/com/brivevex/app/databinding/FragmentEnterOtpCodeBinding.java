package com.brivevex.app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEnterOtpCodeBinding extends ViewDataBinding {

    public final android.widget.Button buttonConfirm;

    public final android.widget.Button buttonReSend;

    public final androidx.cardview.widget.CardView cardView;

    public final android.widget.EditText etFifthCode;

    public final android.widget.EditText etFirstCode;

    public final android.widget.EditText etFourCode;

    public final android.widget.EditText etSecondCode;

    public final android.widget.EditText etSixthCode;

    public final android.widget.EditText etThirdCode;

    public final android.widget.TextView textViewTimer;

    public final com.brivevex.app.databinding.LayoutHeaderToolbarBinding headerBinding;

    public final android.widget.TextView tvErrorOTP;

    protected FragmentEnterOtpCodeBinding(DataBindingComponent _bindingComponent, View _root,
            android.widget.Button buttonConfirm,
            android.widget.Button buttonReSend,
            androidx.cardview.widget.CardView cardView,
            android.widget.EditText etFifthCode,
            android.widget.EditText etFirstCode,
            android.widget.EditText etFourCode,
            android.widget.EditText etSecondCode,
            android.widget.EditText etSixthCode,
            android.widget.EditText etThirdCode,
            android.widget.TextView textViewTimer,
            com.brivevex.app.databinding.LayoutHeaderToolbarBinding headerBinding,
            android.widget.TextView tvErrorOTP) {
        super(_bindingComponent, _root, 0);
        this.buttonConfirm = buttonConfirm;
        this.buttonReSend = buttonReSend;
        this.cardView = cardView;
        this.etFifthCode = etFifthCode;
        this.etFirstCode = etFirstCode;
        this.etFourCode = etFourCode;
        this.etSecondCode = etSecondCode;
        this.etSixthCode = etSixthCode;
        this.etThirdCode = etThirdCode;
        this.textViewTimer = textViewTimer;
        this.headerBinding = headerBinding;
        this.tvErrorOTP = tvErrorOTP;
    }
}
