/*
 * Builds the enter-user-info binding from a root view. The public two-argument constructor maps
 * the view tree into a 61-slot array with VIEW_IDS. The private constructor casts each slot and
 * forwards it through the long constructor to FragmentEnterUserInfoBinding, then clears the root
 * tag, tags the root and marks the binding dirty. mDirtyFlags is the only state and is guarded by
 * this object's lock: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reads it. setVariable stores nothing and onFieldChange reports no change,
 * so a binding pass sets no view property.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Concrete binding for the enter-user-info layout. It takes views already resolved by the caller
 * and only passes them on. Unlike the other bindings here, its constructor calls neither setRootTag nor
 * invalidateAll.
 */
public class FragmentEnterUserInfoBindingImpl extends FragmentEnterUserInfoBinding  {

    /**
     * Slot numbers for each view id; slot 0, the root ScrollView, is not listed. For example,
     * R.id.cbRegisterMember maps to 11, which the private constructor casts to CheckBox and passes
     * as cbRegisterMember.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.titleName, 1);
        VIEW_IDS.put(R.id.edtName, 2);
        VIEW_IDS.put(R.id.tvErrorName, 3);
        VIEW_IDS.put(R.id.titleBirthday, 4);
        VIEW_IDS.put(R.id.edtBirthday, 5);
        VIEW_IDS.put(R.id.tvErrorBirthDay, 6);
        VIEW_IDS.put(R.id.titleGender, 7);
        VIEW_IDS.put(R.id.edtGender, 8);
        VIEW_IDS.put(R.id.tvErrorGender, 9);
        VIEW_IDS.put(R.id.llSignUp, 10);
        VIEW_IDS.put(R.id.cbRegisterMember, 11);
        VIEW_IDS.put(R.id.titleNational, 12);
        VIEW_IDS.put(R.id.edtNational, 13);
        VIEW_IDS.put(R.id.tvErrorNational, 14);
        VIEW_IDS.put(R.id.titlePersonalIdDoc, 15);
        VIEW_IDS.put(R.id.edtPersonalIdDoc, 16);
        VIEW_IDS.put(R.id.tvErrorPersonalIdDoc, 17);
        VIEW_IDS.put(R.id.titleIdentityNumber, 18);
        VIEW_IDS.put(R.id.edtIdentityNumber, 19);
        VIEW_IDS.put(R.id.tvErrorIdentityNumber, 20);
        VIEW_IDS.put(R.id.titlePhone, 21);
        VIEW_IDS.put(R.id.edtPhone, 22);
        VIEW_IDS.put(R.id.tvErrorPhone, 23);
        VIEW_IDS.put(R.id.titleEmail, 24);
        VIEW_IDS.put(R.id.edtEmail, 25);
        VIEW_IDS.put(R.id.tvErrorEmail, 26);
        VIEW_IDS.put(R.id.tvPassword, 27);
        VIEW_IDS.put(R.id.etPasswordLayout, 28);
        VIEW_IDS.put(R.id.edtPassword, 29);
        VIEW_IDS.put(R.id.tvErrorUserPassword, 30);
        VIEW_IDS.put(R.id.tvOccupation, 31);
        VIEW_IDS.put(R.id.edtOccupation, 32);
        VIEW_IDS.put(R.id.tvErrorOccupation, 33);
        VIEW_IDS.put(R.id.tvTitleProvince, 34);
        VIEW_IDS.put(R.id.tvProvince, 35);
        VIEW_IDS.put(R.id.tvErrorProvince, 36);
        VIEW_IDS.put(R.id.tvTitleDistrict, 37);
        VIEW_IDS.put(R.id.tvDistrict, 38);
        VIEW_IDS.put(R.id.tvErrorDistrict, 39);
        VIEW_IDS.put(R.id.tvTitleCommune, 40);
        VIEW_IDS.put(R.id.tvCommune, 41);
        VIEW_IDS.put(R.id.tvErrorCommune, 42);
        VIEW_IDS.put(R.id.tvTitleAddress, 43);
        VIEW_IDS.put(R.id.edtAddress, 44);
        VIEW_IDS.put(R.id.tvErrorAddress, 45);
        VIEW_IDS.put(R.id.llRegisterMember, 46);
        VIEW_IDS.put(R.id.titleMall, 47);
        VIEW_IDS.put(R.id.edtMall, 48);
        VIEW_IDS.put(R.id.tvErrorMall, 49);
        VIEW_IDS.put(R.id.titleReferralCode, 50);
        VIEW_IDS.put(R.id.edtReferralCode, 51);
        VIEW_IDS.put(R.id.tvErrorReferralCode, 52);
        VIEW_IDS.put(R.id.titleIntroductoryStore, 53);
        VIEW_IDS.put(R.id.edtIntroductoryStore, 54);
        VIEW_IDS.put(R.id.ibClear, 55);
        VIEW_IDS.put(R.id.tvErrorIntroductoryStore, 56);
        VIEW_IDS.put(R.id.llTermsAndConditions, 57);
        VIEW_IDS.put(R.id.cbAgree, 58);
        VIEW_IDS.put(R.id.tvTermsAndConditions, 59);
        VIEW_IDS.put(R.id.buttonRegister, 60);
    }
    // variables
    public long mDirtyFlags;

    /**
     * mDirtyFlags has no initializer, so it stays 0 and hasPendingBindings returns false until invalidateAll sets it to 1.
     */
    public FragmentEnterUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Button buttonRegister, CheckBox cbAgree, CheckBox cbRegisterMember,
            EditText edtAddress, TextView edtBirthday, EditText edtEmail, TextView edtGender, EditText edtIdentityNumber, EditText edtIntroductoryStore,
            TextView edtMall, EditText edtName, TextView edtNational, TextView edtOccupation, TextInputEditText edtPassword, TextView edtPersonalIdDoc,
            EditText edtPhone, EditText edtReferralCode, ImageButton ibClear, LinearLayout llRegisterMember, LinearLayout llTermsAndConditions,
            ScrollView scrollView, TextView titleBirthday, TextView titleEmail, TextView titleGender, TextView titleIdentityNumber, TextView titleIntroductoryStore,
            TextView titleMall, TextView titleName, TextView titleNational, TextView titlePersonalIdDoc, TextView titlePhone, TextView titleReferralCode,
            TextView tvCommune, TextView tvDistrict, TextView tvErrorAddress, TextView tvErrorBirthDay, TextView tvErrorCommune, TextView tvErrorDistrict,
            TextView tvErrorEmail, TextView tvErrorGender, TextView tvErrorIdentityNumber, TextView tvErrorIntroductoryStore, TextView tvErrorMall,
            TextView tvErrorName, TextView tvErrorNational, TextView tvErrorOccupation, TextView tvErrorPersonalIdDoc,
            TextView tvErrorPhone, TextView tvErrorProvince, TextView tvErrorReferralCode, TextView tvErrorUserPassword, TextView tvOccupation, TextView tvProvince, TextView tvTermsAndConditions, TextView tvTitleAddress) {
        // The argument order must match FragmentEnterUserInfoBinding's constructor exactly. Many
        // neighbouring parameters share the TextView type, so a swap would still compile but bind
        // the wrong view.
        super(bindingComponent, root, buttonRegister, cbAgree, cbRegisterMember, edtAddress, edtBirthday, edtEmail, edtGender, edtIdentityNumber,
                edtIntroductoryStore, edtMall, edtName, edtNational, edtOccupation, edtPassword, edtPersonalIdDoc, edtPhone, edtReferralCode, ibClear,
                llRegisterMember, llTermsAndConditions, scrollView, titleBirthday, titleEmail, titleGender, titleIdentityNumber, titleIntroductoryStore,
                titleMall, titleName, titleNational, titlePersonalIdDoc, titlePhone, titleReferralCode, tvCommune, tvDistrict, tvErrorAddress,
                tvErrorBirthDay, tvErrorCommune, tvErrorDistrict, tvErrorEmail, tvErrorGender, tvErrorIdentityNumber, tvErrorIntroductoryStore,
                tvErrorMall, tvErrorName, tvErrorNational, tvErrorOccupation, tvErrorPersonalIdDoc, tvErrorPhone, tvErrorProvince, tvErrorReferralCode, tvErrorUserPassword, tvOccupation, tvProvince, tvTermsAndConditions, tvTitleAddress);
    }

    @Override
    public final void executeBindings() {
        // The lock keeps the 64-bit write atomic and visible to hasPendingBindings on other threads.
        synchronized(this) {
                this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any bit of mDirtyFlags is set, such as the 1 left by
        // invalidateAll, until executeBindings writes 0.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier value with 1 rather than adding to it, then calls requestRebind.
            mDirtyFlags = 1L;
        }
        // Schedules a later executeBindings through ViewDataBinding instead of running it
        // immediately.
        requestRebind();
    }

    /**
     * mapBindings fills 61 slots, one more than the highest slot in VIEW_IDS, which is 60. With a
     * null include table no nested binding is created, and the component is passed to both
     * mapBindings and the parent.
     */
    public FragmentEnterUserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, null, VIEW_IDS));
    }

    /**
     * Reads each needed slot, casts it to the parameter's type and forwards it. A view whose
     * actual type differs from the cast throws ClassCastException here; for example, bindings[29],
     * the R.id.edtPassword slot, must be a TextInputEditText.
     */
    private FragmentEnterUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (Button) bindings[60],
            (CheckBox) bindings[58],
            (CheckBox) bindings[11],
            (EditText) bindings[44],
            (TextView) bindings[5],
            (EditText) bindings[25],
            (TextView) bindings[8],
            (EditText) bindings[19],
            (EditText) bindings[54],
            (TextView) bindings[48],
            (EditText) bindings[2],
            (TextView) bindings[13],
            (TextView) bindings[32],
            (TextInputEditText) bindings[29],
            (TextView) bindings[16],
            (EditText) bindings[22],
            (EditText) bindings[51],
            (ImageButton) bindings[55],
            (LinearLayout) bindings[46],
            (LinearLayout) bindings[57],
            (android.widget.ScrollView) bindings[0],
            (TextView) bindings[4],
            (TextView) bindings[24],
            (TextView) bindings[7],
            (TextView) bindings[18],
            (TextView) bindings[53],
            (TextView) bindings[47],
            (TextView) bindings[1],
            (TextView) bindings[12],
            (TextView) bindings[15],
            (TextView) bindings[21],
            (TextView) bindings[50],
            (TextView) bindings[41],
            (TextView) bindings[38],
            (TextView) bindings[45],
            (TextView) bindings[6],
            (TextView) bindings[42],
            (TextView) bindings[39],
            (TextView) bindings[26],
            (TextView) bindings[9],
            (TextView) bindings[20],
            (TextView) bindings[56],
            (TextView) bindings[49],
            (TextView) bindings[3],
            (TextView) bindings[14],
            (TextView) bindings[33],
            (TextView) bindings[17],
            (TextView) bindings[23],
            (TextView) bindings[36],
            (TextView) bindings[52],
            (TextView) bindings[30],
            (TextView) bindings[31],
            (TextView) bindings[35],
            (TextView) bindings[59],
            (TextView) bindings[43]);
        // The -1 lasts only until invalidateAll below replaces it with 1. When this constructor
        // returns, hasPendingBindings is true because of that 1.
        mDirtyFlags = -1L;
        // i0 holds bindings[0], the root ScrollView, so this clears the root's tag before
        // setRootTag stores the binding on root.
        this.i0.setTag(null);
        setRootTag(root);
        // Runs last so every field is set before requestRebind can lead to executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing; every variableId is answered with true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change is reported as not handled.
        return false;
    }
}
