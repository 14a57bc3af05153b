/*
 * Holds the views of a phone entry form with an optional member sign-up section and a terms
 * checkbox, plus a dirty flag but no bound data. The two-argument constructor maps the root into a
 * 51-slot array and passes 34 typed views to the view-argument constructor, which forwards them to
 * the superclass. It then sets every dirty bit, clears the ScrollView tag, tags the root and
 * requests a rebind. The view-argument constructor alone does none of those steps, so a binding
 * built with it starts with dirtyFlags at 0 and no rebind scheduled.
 */
package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class FragmentEnterPhoneJoinMemberBindingImpl extends com.brivevex.app.databinding.FragmentEnterPhoneJoinMemberBinding {

    /**
     * Slot numbers run from 1 to 50. The private constructor must cast each slot it uses by the
     * same number: cbRegisterMember is at 5 and cbAgree at 48. Both are CheckBox casts, so
     * exchanging their numbers would compile and silently swap the two fields.
     */
    public static final android.util.SparseIntArray viewIndexes;
    static {
        viewIndexes = new android.util.SparseIntArray();
        viewIndexes.put(com.brivevex.app.R.id.titlePhone, 1);
        viewIndexes.put(com.brivevex.app.R.id.edtPhone, 2);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorPhone, 3);
        viewIndexes.put(com.brivevex.app.R.id.llSignUp, 4);
        viewIndexes.put(com.brivevex.app.R.id.cbRegisterMember, 5);
        viewIndexes.put(com.brivevex.app.R.id.llRegisterMember, 6);
        viewIndexes.put(com.brivevex.app.R.id.titleName, 7);
        viewIndexes.put(com.brivevex.app.R.id.edtName, 8);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorName, 9);
        viewIndexes.put(com.brivevex.app.R.id.titleBirthday, 10);
        viewIndexes.put(com.brivevex.app.R.id.edtBirthday, 11);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorBirthDay, 12);
        viewIndexes.put(com.brivevex.app.R.id.titleEmail, 13);
        viewIndexes.put(com.brivevex.app.R.id.edtEmail, 14);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorEmail, 15);
        viewIndexes.put(com.brivevex.app.R.id.titlePhoneMember, 16);
        viewIndexes.put(com.brivevex.app.R.id.edtPhoneMember, 17);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorPhoneMember, 18);
        viewIndexes.put(com.brivevex.app.R.id.titleGender, 19);
        viewIndexes.put(com.brivevex.app.R.id.edtGender, 20);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorGender, 21);
        viewIndexes.put(com.brivevex.app.R.id.titleIdentityCard, 22);
        viewIndexes.put(com.brivevex.app.R.id.edtIdentityCard, 23);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorIdentityCard, 24);
        viewIndexes.put(com.brivevex.app.R.id.tvTitleProvince, 25);
        viewIndexes.put(com.brivevex.app.R.id.tvProvince, 26);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorProvince, 27);
        viewIndexes.put(com.brivevex.app.R.id.tvTitleDistrict, 28);
        viewIndexes.put(com.brivevex.app.R.id.tvDistrict, 29);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorDistrict, 30);
        viewIndexes.put(com.brivevex.app.R.id.tvTitleCommune, 31);
        viewIndexes.put(com.brivevex.app.R.id.tvCommune, 32);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorCommune, 33);
        viewIndexes.put(com.brivevex.app.R.id.tvTitleAddress, 34);
        viewIndexes.put(com.brivevex.app.R.id.edtAddress, 35);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorAddress, 36);
        viewIndexes.put(com.brivevex.app.R.id.titleMall, 37);
        viewIndexes.put(com.brivevex.app.R.id.edtMall, 38);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorMall, 39);
        viewIndexes.put(com.brivevex.app.R.id.titleReferralCode, 40);
        viewIndexes.put(com.brivevex.app.R.id.edtReferralCode, 41);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorReferralCode, 42);
        viewIndexes.put(com.brivevex.app.R.id.titleIntroductoryStore, 43);
        viewIndexes.put(com.brivevex.app.R.id.edtIntroductoryStore, 44);
        viewIndexes.put(com.brivevex.app.R.id.ibClear, 45);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorIntroductoryStore, 46);
        viewIndexes.put(com.brivevex.app.R.id.llTermsAndConditions, 47);
        viewIndexes.put(com.brivevex.app.R.id.cbAgree, 48);
        viewIndexes.put(com.brivevex.app.R.id.tvTermsAndConditions, 49);
        viewIndexes.put(com.brivevex.app.R.id.buttonSend, 50);
    }

    /**
     * Defaults to 0; only the two-argument path sets it to -1 and then 0x1.
     */
    public long dirtyFlags;
    /**
     * Parameters are in alphabetical field order and pass to the superclass in that same order. A
     * view put in the wrong position lands in the wrong field without a compile error when the
     * types agree.
     */
    public FragmentEnterPhoneJoinMemberBindingImpl(DataBindingComponent bindingComponent, View root, Button buttonSend,
            CheckBox cbAgree, CheckBox cbRegisterMember, EditText edtAddress, TextView edtBirthday, EditText edtEmail,
            TextView edtGender, EditText edtIdentityCard, EditText edtIntroductoryStore, TextView edtMall,
            EditText edtName, EditText edtPhone, EditText edtPhoneMember, EditText edtReferralCode,
            ImageButton ibClear, LinearLayout llRegisterMember, LinearLayout llSignUp, ScrollView scrollView,
            TextView tvCommune, TextView tvErrorAddress, TextView tvErrorBirthDay, TextView tvErrorCommune,
            TextView tvErrorEmail, TextView tvErrorGender, TextView tvErrorIdentityCard,
            TextView tvErrorIntroductoryStore, TextView tvErrorMall, TextView tvErrorName, TextView tvErrorPhone,
            TextView tvErrorPhoneMember, TextView tvErrorProvince, TextView tvErrorReferralCode, TextView tvProvince,
            TextView tvTermsAndConditions) {
        super(bindingComponent, root, buttonSend, cbAgree, cbRegisterMember, edtAddress, edtBirthday, edtEmail,
                edtGender, edtIdentityCard, edtIntroductoryStore, edtMall, edtName, edtPhone, edtPhoneMember,
                edtReferralCode, ibClear, llRegisterMember, llSignUp, scrollView, tvCommune, tvErrorAddress,
                tvErrorBirthDay, tvErrorCommune, tvErrorEmail, tvErrorGender, tvErrorIdentityCard,
                tvErrorIntroductoryStore, tvErrorMall, tvErrorName, tvErrorPhone, tvErrorPhoneMember,
                tvErrorProvince, tvErrorReferralCode, tvProvince, tvTermsAndConditions);
    }

    /**
     * Writes the dirty bit under the monitor; requestRebind runs after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while some dirty bit is set; there is no child binding to consult.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the flags; with nothing bound, the scheduled rebind ends here.
     */
    @Override
    public final void executeBindings(){
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    public FragmentEnterPhoneJoinMemberBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 51 is one past slot 50 (buttonSend); the null includes argument means no included
        // layouts are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, null, viewIndexes));
    }

    private FragmentEnterPhoneJoinMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ScrollView, is passed as scrollView. Every other cast takes the slot
        // viewIndexes gave that id: edtPhone comes from 2 and edtPhoneMember from 17, even though
        // both sit next to each other in the parameter list.
        this(bindingComponent,
            root,
            (Button) bindings[50],
            (CheckBox) bindings[48],
            (CheckBox) bindings[5],
            (EditText) bindings[35],
            (TextView) bindings[11],
            (EditText) bindings[14],
            (TextView) bindings[20],
            (EditText) bindings[23],
            (EditText) bindings[44],
            (TextView) bindings[38],
            (EditText) bindings[8],
            (EditText) bindings[2],
            (EditText) bindings[17],
            (EditText) bindings[41],
            (ImageButton) bindings[45],
            (LinearLayout) bindings[6],
            (LinearLayout) bindings[4],
            (android.widget.ScrollView) bindings[0],
            (TextView) bindings[32],
            (TextView) bindings[36],
            (TextView) bindings[12],
            (TextView) bindings[33],
            (TextView) bindings[15],
            (TextView) bindings[21],
            (TextView) bindings[24],
            (TextView) bindings[46],
            (TextView) bindings[39],
            (TextView) bindings[9],
            (TextView) bindings[3],
            (TextView) bindings[18],
            (TextView) bindings[27],
            (TextView) bindings[42],
            (TextView) bindings[26],
            (TextView) bindings[49]);
        // Set here because the chained constructor leaves the field at 0; invalidateAll below then
        // narrows it to 0x1.
        dirtyFlags = -1L;
        // Clears the plain tag of the slot-0 ScrollView before setRootTag attaches this binding to
        // root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Requests the first rebind once every view field has been assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
