/*
 * Holds typed references to the 35 views of the fragment_enter_member_info layout: a Button, a
 * CheckBox, EditText and TextView inputs, an ImageButton, a ScrollView and a set of error
 * TextViews. The constructor copies each argument into the field of the same name, one to one. The
 * inflate overloads and bind create or attach the binding for R.layout.fragment_enter_member_info,
 * using the default component unless one is given.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEnterMemberInfoBinding extends ViewDataBinding {

    public final android.widget.Button buttonContinue;

    public final CheckBox cbAgree;

    public final android.widget.EditText edtAddress;

    /**
     * Although named edt, this field is a TextView rather than an EditText, as are edtGender,
     * edtMall, edtNational, edtOccupation and edtPersonalIdDoc. On these, getText() returns a
     * CharSequence and not an Editable, and EditText-only calls need a cast.
     */
    public final android.widget.TextView edtBirthday;

    public final android.widget.EditText edtEmail;

    public final android.widget.TextView edtGender;

    public final android.widget.EditText edtIdentityNumber;

    public final android.widget.EditText edtIntroductoryStore;

    public final android.widget.TextView edtMall;

    public final android.widget.EditText edtName;

    public final android.widget.TextView edtNational;

    public final android.widget.TextView edtOccupation;

    public final android.widget.TextView edtPersonalIdDoc;

    public final android.widget.EditText edtPhone;

    public final android.widget.EditText edtReferralCode;

    public final android.widget.ImageButton ibClear;

    /**
     * A ScrollView field named root, separate from getRoot(), which returns the _root view passed
     * to the superclass; nothing here makes the two the same object.
     */
    public final android.widget.ScrollView root;

    public final android.widget.TextView titlePhone;

    public final android.widget.TextView tvCommune;

    /**
     * Error TextView names follow two patterns, so search for both when pairing an input with its
     * error view. tvXError covers address, email, gender, mall, occupation, phone and province;
     * tvErrorX covers birth day, commune, identity number, introductory store, name, personal id
     * doc and referral code.
     */
    public final android.widget.TextView tvAddressError;

    public final android.widget.TextView tvErrorBirthDay;

    public final android.widget.TextView tvErrorCommune;

    public final android.widget.TextView tvEmailError;

    public final android.widget.TextView tvGenderError;

    public final android.widget.TextView tvErrorIdentityNumber;

    public final android.widget.TextView tvErrorIntroductoryStore;

    public final android.widget.TextView tvMallError;

    public final android.widget.TextView tvErrorName;

    public final android.widget.TextView tvOccupationError;

    public final android.widget.TextView tvErrorPersonalIdDoc;

    public final android.widget.TextView tvPhoneError;

    public final android.widget.TextView tvProvinceError;

    public final android.widget.TextView tvErrorReferralCode;

    public final android.widget.TextView tvProvince;

    public final android.widget.TextView tvTermsAndConditions;

    /**
     * Many arguments share the TextView or EditText type, so the compiler cannot catch a subclass
     * passing two of them in swapped positions; the call must follow this exact order.
     */
    protected FragmentEnterMemberInfoBinding(DataBindingComponent _bindingComponent, View _root,
            android.widget.Button buttonContinue,
            CheckBox cbAgree,
            android.widget.EditText edtAddress,
            android.widget.TextView edtBirthday,
            android.widget.EditText edtEmail,
            android.widget.TextView edtGender,
            android.widget.EditText edtIdentityNumber,
            android.widget.EditText edtIntroductoryStore,
            android.widget.TextView edtMall,
            android.widget.EditText edtName,
            android.widget.TextView edtNational,
            android.widget.TextView edtOccupation,
            android.widget.TextView edtPersonalIdDoc,
            android.widget.EditText edtPhone,
            android.widget.EditText edtReferralCode,
            android.widget.ImageButton ibClear,
            android.widget.ScrollView root,
            android.widget.TextView titlePhone,
            android.widget.TextView tvCommune,
            android.widget.TextView tvAddressError,
            android.widget.TextView tvErrorBirthDay,
            android.widget.TextView tvErrorCommune,
            android.widget.TextView tvEmailError,
            android.widget.TextView tvGenderError,
            android.widget.TextView tvErrorIdentityNumber,
            android.widget.TextView tvErrorIntroductoryStore,
            android.widget.TextView tvMallError,
            android.widget.TextView tvErrorName,
            android.widget.TextView tvOccupationError,
            android.widget.TextView tvErrorPersonalIdDoc,
            android.widget.TextView tvPhoneError,
            android.widget.TextView tvProvinceError,
            android.widget.TextView tvErrorReferralCode,
            android.widget.TextView tvProvince,
            android.widget.TextView tvTermsAndConditions) {
        // No observable local fields are registered for this binding.
        super(_bindingComponent, _root, 0);
        this.buttonContinue = buttonContinue;
        this.cbAgree = cbAgree;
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
        this.edtPersonalIdDoc = edtPersonalIdDoc;
        this.edtPhone = edtPhone;
        this.edtReferralCode = edtReferralCode;
        this.ibClear = ibClear;
        this.root = root;
        this.titlePhone = titlePhone;
        this.tvCommune = tvCommune;
        this.tvAddressError = tvAddressError;
        this.tvErrorBirthDay = tvErrorBirthDay;
        this.tvErrorCommune = tvErrorCommune;
        this.tvEmailError = tvEmailError;
        this.tvGenderError = tvGenderError;
        this.tvErrorIdentityNumber = tvErrorIdentityNumber;
        this.tvErrorIntroductoryStore = tvErrorIntroductoryStore;
        this.tvMallError = tvMallError;
        this.tvErrorName = tvErrorName;
        this.tvOccupationError = tvOccupationError;
        this.tvErrorPersonalIdDoc = tvErrorPersonalIdDoc;
        this.tvPhoneError = tvPhoneError;
        this.tvProvinceError = tvProvinceError;
        this.tvErrorReferralCode = tvErrorReferralCode;
        this.tvProvince = tvProvince;
        this.tvTermsAndConditions = tvTermsAndConditions;
    }

    /**
     * When attachToRoot is false, root is still used to build the layout parameters of the
     * inflated root view.
     */
    public static FragmentEnterMemberInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is typed Object and passed on as is to inflateInternal.
     */
    public static FragmentEnterMemberInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentEnterMemberInfoBinding>inflateInternal(inflater, R.layout.fragment_enter_member_info, root, attachToRoot, component);
    }

    /**
     * With no parent, layout_ attributes on the inflated root are dropped, so sizes may differ
     * from an inflation that passes a container.
     */
    public static FragmentEnterMemberInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view tree already inflated from fragment_enter_member_info and returns its binding
     * cast to this type.
     */
    public static FragmentEnterMemberInfoBinding bind(View view) {
        return (FragmentEnterMemberInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_enter_member_info);
    }
}
