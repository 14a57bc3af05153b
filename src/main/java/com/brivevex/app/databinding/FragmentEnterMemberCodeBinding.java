/*
 * Declares the views of the member-code entry screen: a back button, resend and confirm buttons, a
 * card, six code boxes, an error text, a timer text and the included header toolbar's binding.
 * Static helpers inflate fragment_enter_member_code or bind an existing view of it. Unlike the
 * other bases here, it reserves one local field slot in the base class. The inflate overloads
 * converge on inflateInternal, and bind uses the default component.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEnterMemberCodeBinding extends ViewDataBinding {

    public final ImageView btnBack;
    public final Button buttonReSend;
    public final Button buttonConfirm;
    public final CardView cardView;
    public final EditText etFirstCode;
    public final EditText etSecondCode;
    public final EditText etThirdCode;
    public final EditText etFourthCode;
    public final EditText etFifthCode;
    public final EditText etSixthCode;
    public final LinearLayout layoutTop;
    public final ScrollView scrollContainer;
    public final TextView tvErrorOtp;
    /**
     * Holds the included toolbar's binding object rather than a view; the implementing class
     * forwards invalidation, pending checks, lifecycle and execution to it.
     */
    public final LayoutHeaderToolbarBinding layoutToolbar;
    public final TextView textViewTimer;

    public FragmentEnterMemberCodeBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView btnBack
        , Button buttonReSend
        , Button buttonConfirm
        , CardView cardView
        , EditText etFirstCode
        , EditText etSecondCode
        , EditText etThirdCode
        , EditText etFourthCode
        , EditText etFifthCode
        , EditText etSixthCode
        , LinearLayout layoutTop
        , ScrollView scrollContainer
        , TextView tvErrorOtp
        , LayoutHeaderToolbarBinding layoutToolbar
        , TextView textViewTimer
        ) {
        // The 1 sizes the base class's local field observer array for one entry, where the other
        // bases here pass 0.
        super(_bindingComponent, _root, 1);
        this.btnBack = btnBack;
        this.buttonReSend = buttonReSend;
        this.buttonConfirm = buttonConfirm;
        this.cardView = cardView;
        this.etFirstCode = etFirstCode;
        this.etSecondCode = etSecondCode;
        this.etThirdCode = etThirdCode;
        this.etFourthCode = etFourthCode;
        this.etFifthCode = etFifthCode;
        this.etSixthCode = etSixthCode;
        this.layoutTop = layoutTop;
        this.scrollContainer = scrollContainer;
        this.tvErrorOtp = tvErrorOtp;
        this.layoutToolbar = layoutToolbar;
        this.textViewTimer = textViewTimer;
    }

    public static FragmentEnterMemberCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEnterMemberCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentEnterMemberCodeBinding>inflateInternal(inflater, R.layout.fragment_enter_member_code, root, attachToRoot, component);
    }

    public static FragmentEnterMemberCodeBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned detached and its XML
        // layout parameters are not applied.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEnterMemberCodeBinding bind(View view) {
        // The cast holds only for a view inflated from fragment_enter_member_code.
        return (FragmentEnterMemberCodeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_enter_member_code);
    }
}
