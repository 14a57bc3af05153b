/*
 * Holds typed references to the views of the enter-user-info form and creates or attaches the
 * binding for R.layout.fragment_enter_user_info. The constructor only stores each view it is
 * handed in a final field. The static inflate and bind methods delegate to ViewDataBinding and
 * return the result typed as this class. Several fields carry one- or two-letter names; each is
 * filled from the constructor parameter named in its trailing comment, and callers reach those
 * views only through the short names.
 */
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

public abstract class FragmentEnterUserInfoBinding extends ViewDataBinding {

    // views
    public final Button buttonRegister;
    public final CheckBox cbAgree;
    /**
     * cbAgree and r are both CheckBoxes. r is filled from the cbRegisterMember argument, which
     * FragmentEnterUserInfoBindingImpl reads from slot 11.
     */
    public final CheckBox r; // cbRegisterMember
    public final EditText s; // edtAddress
    public final TextView t; // edtBirthday
    public final EditText u; // edtEmail
    public final TextView v; // edtGender
    public final EditText w; // edtIdentityNumber
    public final EditText x; // edtIntroductoryStore
    public final TextView y; // edtMall
    public final EditText z; // edtName
    public final TextView A; // edtNational
    public final TextView B; // edtOccupation
    /**
     * X is typed TextInputEditText rather than plain EditText, so callers get that class's API on
     * the edtPassword view without a cast.
     */
    public final TextInputEditText X; // edtPassword
    public final TextView Y; // edtPersonalIdDoc
    public final EditText Z; // edtPhone
    public final EditText e0; // edtReferralCode
    public final ImageButton ibClear;
    public final LinearLayout g0; // llRegisterMember
    public final LinearLayout llTermsAndConditions;
    /**
     * i0 is a ScrollView taken from the scrollView parameter; FragmentEnterUserInfoBindingImpl
     * passes the root slot of its bindings array here.
     */
    public final ScrollView i0; // scrollView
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
    public final TextView n0; // titleReferralCode
    public final TextView o0; // tvCommune
    public final TextView tvDistrict;
    public final TextView p0; // tvErrorAddress
    public final TextView q0; // tvErrorBirthDay
    public final TextView r0; // tvErrorCommune
    public final TextView s0; // tvErrorDistrict
    public final TextView t0; // tvErrorEmail
    public final TextView u0; // tvErrorGender
    public final TextView v0; // tvErrorIdentityNumber
    public final TextView w0; // tvErrorIntroductoryStore
    public final TextView x0; // tvErrorMall
    public final TextView y0; // tvErrorName
    public final TextView tvErrorNational;
    public final TextView z0; // tvErrorOccupation
    public final TextView A0; // tvErrorPersonalIdDoc
    public final TextView B0; // tvErrorPhone
    public final TextView C0; // tvErrorProvince
    public final TextView D0; // tvErrorReferralCode
    public final TextView E0; // tvErrorUserPassword
    public final TextView tvOccupation;
    public final TextView G0; // tvProvince
    public final TextView tvTermsAndConditions;
    public final TextView tvTitleAddress;

    /**
     * Stores every view exactly as passed, with no checks beyond the parameter types. The 0 given
     * to ViewDataBinding is the count of observable local fields, so this binding tracks none.
     */
    public FragmentEnterUserInfoBinding(DataBindingComponent _bindingComponent, View _root, Button buttonRegister, CheckBox cbAgree, CheckBox cbRegisterMember, EditText edtAddress, TextView edtBirthday, EditText edtEmail, TextView edtGender, EditText edtIdentityNumber, EditText edtIntroductoryStore, TextView edtMall, EditText edtName, TextView edtNational, TextView edtOccupation, TextInputEditText edtPassword, TextView edtPersonalIdDoc, EditText edtPhone, EditText edtReferralCode, ImageButton ibClear, LinearLayout llRegisterMember, LinearLayout llTermsAndConditions, ScrollView scrollView, TextView titleBirthday, TextView titleEmail, TextView titleGender, TextView titleIdentityNumber, TextView titleIntroductoryStore, TextView titleMall, TextView titleName, TextView titleNational, TextView titlePersonalIdDoc, TextView titlePhone, TextView titleReferralCode, TextView tvCommune, TextView tvDistrict, TextView tvErrorAddress, TextView tvErrorBirthDay, TextView tvErrorCommune, TextView tvErrorDistrict, TextView tvErrorEmail, TextView tvErrorGender, TextView tvErrorIdentityNumber, TextView tvErrorIntroductoryStore, TextView tvErrorMall, TextView tvErrorName, TextView tvErrorNational, TextView tvErrorOccupation, TextView tvErrorPersonalIdDoc, TextView tvErrorPhone, TextView tvErrorProvince, TextView tvErrorReferralCode, TextView tvErrorUserPassword, TextView tvOccupation, TextView tvProvince, TextView tvTermsAndConditions, TextView tvTitleAddress) {
        super(_bindingComponent, _root, 0);
        this.buttonRegister = buttonRegister;
        this.cbAgree = cbAgree;
        // From here on, several short-named fields take parameters whose names differ from the
        // field: for example, r takes cbRegisterMember and s takes edtAddress. Keep the parameter
        // order in step with the subclasses' super calls when editing.
        this.r = cbRegisterMember;
        this.s = edtAddress;
        this.t = edtBirthday;
        this.u = edtEmail;
        this.v = edtGender;
        this.w = edtIdentityNumber;
        this.x = edtIntroductoryStore;
        this.y = edtMall;
        this.z = edtName;
        this.A = edtNational;
        this.B = edtOccupation;
        this.X = edtPassword;
        this.Y = edtPersonalIdDoc;
        this.Z = edtPhone;
        this.e0 = edtReferralCode;
        this.ibClear = ibClear;
        this.g0 = llRegisterMember;
        this.llTermsAndConditions = llTermsAndConditions;
        this.i0 = scrollView;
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
        this.n0 = titleReferralCode;
        this.o0 = tvCommune;
        this.tvDistrict = tvDistrict;
        this.p0 = tvErrorAddress;
        this.q0 = tvErrorBirthDay;
        this.r0 = tvErrorCommune;
        this.s0 = tvErrorDistrict;
        this.t0 = tvErrorEmail;
        this.u0 = tvErrorGender;
        this.v0 = tvErrorIdentityNumber;
        this.w0 = tvErrorIntroductoryStore;
        this.x0 = tvErrorMall;
        this.y0 = tvErrorName;
        this.tvErrorNational = tvErrorNational;
        this.z0 = tvErrorOccupation;
        this.A0 = tvErrorPersonalIdDoc;
        this.B0 = tvErrorPhone;
        this.C0 = tvErrorProvince;
        this.D0 = tvErrorReferralCode;
        this.E0 = tvErrorUserPassword;
        this.tvOccupation = tvOccupation;
        this.G0 = tvProvince;
        this.tvTermsAndConditions = tvTermsAndConditions;
        this.tvTitleAddress = tvTitleAddress;
    }

    /**
     * Uses the default DataBindingComponent held by DataBindingUtil, which is null when none was
     * set.
     */
    public static FragmentEnterUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_enter_user_info into root when attachToRoot is true; otherwise
     * root only supplies layout parameters. The binding is returned typed as this class, and
     * component is passed through untyped.
     */
    public static FragmentEnterUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentEnterUserInfoBinding>inflateInternal(inflater, R.layout.fragment_enter_user_info, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root view is detached and carries no layout
     * parameters from a parent.
     */
    public static FragmentEnterUserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view. The cast assumes the view comes from
     * R.layout.fragment_enter_user_info.
     */
    public static FragmentEnterUserInfoBinding bind(View view) {
        return (FragmentEnterUserInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_enter_user_info);
    }
}
