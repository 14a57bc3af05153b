package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds final references to the views of the enter-user-info layout. Each field is assigned once
 * in the constructor from its argument as given, with no null check.
 */
public abstract class FragmentEnterUserInfoBinding extends ViewDataBinding {

    // views
    public final Button buttonRegister;
    public final CheckBox cbAgree;
    public final CheckBox cbRegisterMember;
    public final EditText edtAddress;
    /**
     * edtBirthday, edtGender, edtMall, edtNational, edtOccupation and edtPersonalIdDoc are plain
     * TextViews despite the prefix, so callers only get TextView methods on them. edtPassword is a
     * TextInputEditText.
     */
    public final TextView edtBirthday;
    public final EditText edtEmail;
    public final TextView edtGender;
    public final EditText edtIdentityNumber;
    public final EditText edtIntroductoryStore;
    public final TextView edtMall;
    public final EditText edtName;
    public final TextView edtNational;
    public final TextView edtOccupation;
    public final TextInputEditText edtPassword;
    public final TextView edtPersonalIdDoc;
    public final EditText edtPhone;
    public final EditText edtReferralCode;
    public final ImageButton ibClear;
    public final LinearLayout llRegisterMember;
    public final LinearLayout llTermsAndConditions;
    public final ScrollView scrollView;
    public final TextView titleBirthday;
    public final TextView titleEmail;
    public final TextView titleGender;
    public final TextView titleIdentityNumber;
    public final TextView titleIntroductoryStore;
    public final TextView titleMall;
    public final TextView titleName;
    public final TextView titleNational;
    public final TextView titlePersonalIdDoc;
    public final TextView titlePhone;
    public final TextView titleReferralCode;
    public final TextView tvCommune;
    public final TextView tvDistrict;
    public final TextView tvErrorAddress;
    public final TextView tvErrorBirthDay;
    public final TextView tvErrorCommune;
    public final TextView tvErrorDistrict;
    public final TextView tvErrorEmail;
    public final TextView tvErrorGender;
    public final TextView tvErrorIdentityNumber;
    public final TextView tvErrorIntroductoryStore;
    public final TextView tvErrorMall;
    public final TextView tvErrorName;
    public final TextView tvErrorNational;
    public final TextView tvErrorOccupation;
    public final TextView tvErrorPersonalIdDoc;

    /**
     * Parameters are positional and mostly TextView or EditText. Reordering them, or the matching
     * arguments in a subclass, still compiles but stores views in the wrong fields. Keep this
     * order in line with the subclass call.
     */
    public FragmentEnterUserInfoBinding(DataBindingComponent _bindingComponent, View _root, Button buttonRegister, CheckBox cbAgree, CheckBox cbRegisterMember, EditText edtAddress, TextView edtBirthday, EditText edtEmail, TextView edtGender, EditText edtIdentityNumber, EditText edtIntroductoryStore, TextView edtMall, EditText edtName, TextView edtNational, TextView edtOccupation, TextInputEditText edtPassword, TextView edtPersonalIdDoc, EditText edtPhone, EditText edtReferralCode, ImageButton ibClear, LinearLayout llRegisterMember, LinearLayout llTermsAndConditions, ScrollView scrollView, TextView titleBirthday, TextView titleEmail, TextView titleGender, TextView titleIdentityNumber, TextView titleIntroductoryStore, TextView titleMall, TextView titleName, TextView titleNational, TextView titlePersonalIdDoc, TextView titlePhone, TextView titleReferralCode, TextView tvCommune, TextView tvDistrict, TextView tvErrorAddress, TextView tvErrorBirthDay, TextView tvErrorCommune, TextView tvErrorDistrict, TextView tvErrorEmail, TextView tvErrorGender, TextView tvErrorIdentityNumber, TextView tvErrorIntroductoryStore, TextView tvErrorMall, TextView tvErrorName, TextView tvErrorNational, TextView tvErrorOccupation, TextView tvErrorPersonalIdDoc) {
        // The superclass is fully built before any view field is assigned, so it cannot see these
        // fields during its own construction.
        super(_bindingComponent, _root, 0);
        this.buttonRegister = buttonRegister;
        this.cbAgree = cbAgree;
        this.cbRegisterMember = cbRegisterMember;
        this.edtAddress = edtAddress;
        this.edtBirthday = edtBirthday;
        this.edtEmail = edtEmail;
        this.edtGender = edtGender;
        this.edtIdentityNumber = edtIdentityNumber;
        this.edtIntroductoryStore = edtIntroductoryStore;
        this.edtMall = edtMall;
        this.edtName = edtName;
        this.edtNational = edtNational;
        this.edtOccupation = edtOccupation;
        this.edtPassword = edtPassword;
        this.edtPersonalIdDoc = edtPersonalIdDoc;
        this.edtPhone = edtPhone;
        this.edtReferralCode = edtReferralCode;
        this.ibClear = ibClear;
        this.llRegisterMember = llRegisterMember;
        this.llTermsAndConditions = llTermsAndConditions;
        this.scrollView = scrollView;
        this.titleBirthday = titleBirthday;
        this.titleEmail = titleEmail;
        this.titleGender = titleGender;
        this.titleIdentityNumber = titleIdentityNumber;
        this.titleIntroductoryStore = titleIntroductoryStore;
        this.titleMall = titleMall;
        this.titleName = titleName;
        this.titleNational = titleNational;
        this.titlePersonalIdDoc = titlePersonalIdDoc;
        this.titlePhone = titlePhone;
        this.titleReferralCode = titleReferralCode;
        this.tvCommune = tvCommune;
        this.tvDistrict = tvDistrict;
        this.tvErrorAddress = tvErrorAddress;
        this.tvErrorBirthDay = tvErrorBirthDay;
        this.tvErrorCommune = tvErrorCommune;
        this.tvErrorDistrict = tvErrorDistrict;
        this.tvErrorEmail = tvErrorEmail;
        this.tvErrorGender = tvErrorGender;
        this.tvErrorIdentityNumber = tvErrorIdentityNumber;
        this.tvErrorIntroductoryStore = tvErrorIntroductoryStore;
        this.tvErrorMall = tvErrorMall;
        this.tvErrorName = tvErrorName;
        this.tvErrorNational = tvErrorNational;
        this.tvErrorOccupation = tvErrorOccupation;
        this.tvErrorPersonalIdDoc = tvErrorPersonalIdDoc;
    }

    public static FragmentEnterUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEnterUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentEnterUserInfoBinding>inflateInternal(inflater, R.layout.fragment_enter_user_info, root, attachToRoot, component);
    }

    public static FragmentEnterUserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEnterUserInfoBinding bind(View view) {
        return (FragmentEnterUserInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_enter_user_info);
    }
}
