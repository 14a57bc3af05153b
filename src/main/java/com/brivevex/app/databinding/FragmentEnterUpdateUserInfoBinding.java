package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentEnterUpdateUserInfoBinding extends ViewDataBinding {

    public final Button buttonRegister;

    public final CheckBox cbAgree;

    public final CardView cardView;

    public final EditText edtAddress;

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

    public final LinearLayout llTermsAndConditions;

    public final TextView titleReferralCode;

    public final LayoutHeaderToolbarBinding layoutHeaderToolbar;

    public final TextView tvCommune;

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

    public final TextView tvErrorOccupation;

    public final TextView tvErrorPersonalIdDoc;

    public final TextView tvErrorPhone;

    public final TextView tvErrorProvince;

    public final TextView tvErrorReferralCode;

    public final TextView tvErrorUserPassword;

    public final TextView tvProvince;

    public final TextView tvTermsAndConditions;

    protected FragmentEnterUpdateUserInfoBinding(DataBindingComponent _bindingComponent, View _root,
            Button buttonRegister,
            CheckBox cbAgree,
            CardView cardView,
            EditText edtAddress,
            TextView edtBirthday,
            EditText edtEmail,
            TextView edtGender,
            EditText edtIdentityNumber,
            EditText edtIntroductoryStore,
            TextView edtMall,
            EditText edtName,
            TextView edtNational,
            TextView edtOccupation,
            TextInputEditText edtPassword,
            TextView edtPersonalIdDoc,
            EditText edtPhone,
            EditText edtReferralCode,
            ImageButton ibClear,
            LinearLayout llTermsAndConditions,
            TextView titleReferralCode,
            LayoutHeaderToolbarBinding layoutHeaderToolbar,
            TextView tvCommune,
            TextView tvErrorAddress,
            TextView tvErrorBirthDay,
            TextView tvErrorCommune,
            TextView tvErrorDistrict,
            TextView tvErrorEmail,
            TextView tvErrorGender,
            TextView tvErrorIdentityNumber,
            TextView tvErrorIntroductoryStore,
            TextView tvErrorMall,
            TextView tvErrorName,
            TextView tvErrorOccupation,
            TextView tvErrorPersonalIdDoc,
            TextView tvErrorPhone,
            TextView tvErrorProvince,
            TextView tvErrorReferralCode,
            TextView tvErrorUserPassword,
            TextView tvProvince,
            TextView tvTermsAndConditions) {
        super(_bindingComponent, _root, 0);
        this.buttonRegister = buttonRegister;
        this.cbAgree = cbAgree;
        this.cardView = cardView;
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
        this.llTermsAndConditions = llTermsAndConditions;
        this.titleReferralCode = titleReferralCode;
        this.layoutHeaderToolbar = layoutHeaderToolbar;
        this.tvCommune = tvCommune;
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
        this.tvErrorOccupation = tvErrorOccupation;
        this.tvErrorPersonalIdDoc = tvErrorPersonalIdDoc;
        this.tvErrorPhone = tvErrorPhone;
        this.tvErrorProvince = tvErrorProvince;
        this.tvErrorReferralCode = tvErrorReferralCode;
        this.tvErrorUserPassword = tvErrorUserPassword;
        this.tvProvince = tvProvince;
        this.tvTermsAndConditions = tvTermsAndConditions;
    }
}
