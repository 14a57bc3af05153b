/*
 * Holds typed references to the views of the fragment_enter_update_user_info layout, so a fragment
 * can fill and read a user-info form and its error labels without looking views up by id. Callers
 * get an instance from an inflate overload, each of which ends in ViewDataBinding.inflateInternal
 * with this layout's id, or from bind on a root already inflated from that layout. The class is
 * abstract, so the object returned is a subclass instance that passes the views it found into the
 * protected constructor. Every field is final and assigned once there, so the references never
 * change afterwards.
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
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentEnterUpdateUserInfoBinding extends ViewDataBinding {

    public final Button btnUpdate;

    public final CheckBox cbTermsAndConditions;

    public final CardView cardView;

    public final EditText edtAddress;

    /**
     * Typed as a plain TextView rather than an EditText, unlike the edt fields around it, so code
     * must not cast it to EditText to read typed input.
     */
    public final TextView tvBirthday;

    public final EditText edtEmail;

    public final TextView tvGender;

    public final EditText edtIdNumber;

    public final EditText edtIntroductionStore;

    public final TextView tvMall;

    public final EditText edtFullName;

    public final TextView tvNationality;

    public final TextView tvOccupation;

    /**
     * A Material TextInputEditText, which is a subclass of EditText, so ordinary EditText code
     * works on it unchanged.
     */
    public final TextInputEditText edtPassword;

    public final TextView tvPersonalDocType;

    public final EditText edtPhone;

    public final EditText edtReferrerCode;

    public final ImageButton imgClearIntroductionStore;

    public final LinearLayout layoutTermsAndConditions;

    /**
     * Despite its layout-style name this reference is a TextView, so it exposes no child views and
     * nothing can be added to it.
     */
    public final TextView layoutReferrerCode;

    /**
     * Holds the binding object of an included layout rather than a View: reach that layout's views
     * through this object's fields and its root through getRoot().
     */
    public final LayoutHeaderToolbarBinding layoutHeaderToolbar;

    public final TextView tvWard;

    /**
     * Nothing in this class links an error label to its input; the pairing exists only through the
     * field names.
     */
    public final TextView tvErrorAddress;

    public final TextView tvErrorBirthday;

    public final TextView tvErrorWard;

    public final TextView tvErrorDistrict;

    public final TextView tvErrorEmail;

    public final TextView tvErrorGender;

    public final TextView tvErrorIdNumber;

    public final TextView tvErrorIntroductionStore;

    public final TextView tvErrorMall;

    public final TextView tvErrorFullName;

    public final TextView tvErrorOccupation;

    public final TextView tvErrorIdType;

    public final TextView tvErrorPhone;

    public final TextView tvErrorProvince;

    public final TextView tvErrorReferrerCode;

    public final TextView tvErrorPassword;

    public final TextView tvProvince;

    public final TextView tvTermsAndConditions;

    /**
     * Views arrive in this exact parameter order. Many neighbouring parameters share the type
     * TextView or EditText, so swapping two arguments would still compile and silently bind the
     * wrong views.
     */
    protected FragmentEnterUpdateUserInfoBinding(DataBindingComponent _bindingComponent, View _root,
            Button btnUpdate,
            CheckBox cbTermsAndConditions,
            CardView cardView,
            EditText edtAddress,
            TextView tvBirthday,
            EditText edtEmail,
            TextView tvGender,
            EditText edtIdNumber,
            EditText edtIntroductionStore,
            TextView tvMall,
            EditText edtFullName,
            TextView tvNationality,
            TextView tvOccupation,
            TextInputEditText edtPassword,
            TextView tvPersonalDocType,
            EditText edtPhone,
            EditText edtReferrerCode,
            ImageButton imgClearIntroductionStore,
            LinearLayout layoutTermsAndConditions,
            TextView layoutReferrerCode,
            LayoutHeaderToolbarBinding layoutHeaderToolbar,
            TextView tvWard,
            TextView tvErrorAddress,
            TextView tvErrorBirthday,
            TextView tvErrorWard,
            TextView tvErrorDistrict,
            TextView tvErrorEmail,
            TextView tvErrorGender,
            TextView tvErrorIdNumber,
            TextView tvErrorIntroductionStore,
            TextView tvErrorMall,
            TextView tvErrorFullName,
            TextView tvErrorOccupation,
            TextView tvErrorIdType,
            TextView tvErrorPhone,
            TextView tvErrorProvince,
            TextView tvErrorReferrerCode,
            TextView tvErrorPassword,
            TextView tvProvince,
            TextView tvTermsAndConditions) {
        // The trailing 0 tells ViewDataBinding that this binding observes no fields, so no change
        // listeners are ever registered.
        super(_bindingComponent, _root, 0);
        this.btnUpdate = btnUpdate;
        this.cbTermsAndConditions = cbTermsAndConditions;
        this.cardView = cardView;
        this.edtAddress = edtAddress;
        this.tvBirthday = tvBirthday;
        this.edtEmail = edtEmail;
        this.tvGender = tvGender;
        this.edtIdNumber = edtIdNumber;
        this.edtIntroductionStore = edtIntroductionStore;
        this.tvMall = tvMall;
        this.edtFullName = edtFullName;
        this.tvNationality = tvNationality;
        this.tvOccupation = tvOccupation;
        this.edtPassword = edtPassword;
        this.tvPersonalDocType = tvPersonalDocType;
        this.edtPhone = edtPhone;
        this.edtReferrerCode = edtReferrerCode;
        this.imgClearIntroductionStore = imgClearIntroductionStore;
        this.layoutTermsAndConditions = layoutTermsAndConditions;
        this.layoutReferrerCode = layoutReferrerCode;
        this.layoutHeaderToolbar = layoutHeaderToolbar;
        this.tvWard = tvWard;
        this.tvErrorAddress = tvErrorAddress;
        this.tvErrorBirthday = tvErrorBirthday;
        this.tvErrorWard = tvErrorWard;
        this.tvErrorDistrict = tvErrorDistrict;
        this.tvErrorEmail = tvErrorEmail;
        this.tvErrorGender = tvErrorGender;
        this.tvErrorIdNumber = tvErrorIdNumber;
        this.tvErrorIntroductionStore = tvErrorIntroductionStore;
        this.tvErrorMall = tvErrorMall;
        this.tvErrorFullName = tvErrorFullName;
        this.tvErrorOccupation = tvErrorOccupation;
        this.tvErrorIdType = tvErrorIdType;
        this.tvErrorPhone = tvErrorPhone;
        this.tvErrorProvince = tvErrorProvince;
        this.tvErrorReferrerCode = tvErrorReferrerCode;
        this.tvErrorPassword = tvErrorPassword;
        this.tvProvince = tvProvince;
        this.tvTermsAndConditions = tvTermsAndConditions;
    }

    /**
     * Fills in the app-wide default DataBindingComponent from DataBindingUtil; a fragment
     * returning the root from onCreateView should pass attachToRoot false, because the fragment
     * manager attaches the view itself.
     */
    public static FragmentEnterUpdateUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed Object and passed on unchanged. When attachToRoot is false,
     * inflateInternal uses root only to compute layout parameters and does not add the view to it.
     */
    public static FragmentEnterUpdateUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentEnterUpdateUserInfoBinding>inflateInternal(inflater, R.layout.fragment_enter_update_user_info, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false, so no parent layout parameters are applied and the root
     * stays detached until the caller adds it.
     */
    public static FragmentEnterUpdateUserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a fragment_enter_update_user_info hierarchy; the result of
     * ViewDataBinding.bind is cast directly to this type.
     */
    public static FragmentEnterUpdateUserInfoBinding bind(View view) {
        return (FragmentEnterUpdateUserInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_enter_update_user_info);
    }
}
