/*
 * Holds the views of a member information form, found once by id when the binding is built, and
 * tracks whether a rebind is pending. The public constructor walks the root with mapBindings into
 * a 55-slot array. The private constructor casts chosen slots into the typed view fields of the
 * superclass, then tags the root and marks the binding dirty. No variables or observable fields
 * are bound, so executeBindings only clears the dirty flag and the rebind requested at
 * construction does no view work. dirtyFlags is read and written only inside blocks synchronized
 * on this binding.
 */
package com.brivevex.app.databinding;

import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public class FragmentEnterMemberInfoBindingImpl extends com.brivevex.app.databinding.FragmentEnterMemberInfoBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed and
     * is read by the constructor as the ScrollView root. Each number must match the index cast in
     * the private constructor: edtName sits at 2 and is passed on as bindings[2].
     */
    public static final android.util.SparseIntArray viewIndexes;
    static {
        viewIndexes = new android.util.SparseIntArray();
        viewIndexes.put(com.brivevex.app.R.id.titleName, 1);
        viewIndexes.put(com.brivevex.app.R.id.edtName, 2);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorName, 3);
        viewIndexes.put(com.brivevex.app.R.id.titleBirthday, 4);
        viewIndexes.put(com.brivevex.app.R.id.edtBirthday, 5);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorBirthDay, 6);
        viewIndexes.put(com.brivevex.app.R.id.titleGender, 7);
        viewIndexes.put(com.brivevex.app.R.id.edtGender, 8);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorGender, 9);
        viewIndexes.put(com.brivevex.app.R.id.titleNational, 10);
        viewIndexes.put(com.brivevex.app.R.id.edtNational, 11);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorNational, 12);
        viewIndexes.put(com.brivevex.app.R.id.titlePersonalIdDoc, 13);
        viewIndexes.put(com.brivevex.app.R.id.edtPersonalIdDoc, 14);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorPersonalIdDoc, 15);
        viewIndexes.put(com.brivevex.app.R.id.titleIdentityNumber, 16);
        viewIndexes.put(com.brivevex.app.R.id.edtIdentityNumber, 17);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorIdentityNumber, 18);
        viewIndexes.put(com.brivevex.app.R.id.titlePhone, 19);
        viewIndexes.put(com.brivevex.app.R.id.edtPhone, 20);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorPhone, 21);
        viewIndexes.put(com.brivevex.app.R.id.titleEmail, 22);
        viewIndexes.put(com.brivevex.app.R.id.edtEmail, 23);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorEmail, 24);
        viewIndexes.put(com.brivevex.app.R.id.tvOccupation, 25);
        viewIndexes.put(com.brivevex.app.R.id.edtOccupation, 26);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorOccupation, 27);
        viewIndexes.put(com.brivevex.app.R.id.tvTitleProvince, 28);
        viewIndexes.put(com.brivevex.app.R.id.tvProvince, 29);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorProvince, 30);
        viewIndexes.put(com.brivevex.app.R.id.tvTitleDistrict, 31);
        viewIndexes.put(com.brivevex.app.R.id.tvDistrict, 32);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorDistrict, 33);
        viewIndexes.put(com.brivevex.app.R.id.tvTitleCommune, 34);
        viewIndexes.put(com.brivevex.app.R.id.tvCommune, 35);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorCommune, 36);
        viewIndexes.put(com.brivevex.app.R.id.tvTitleAddress, 37);
        viewIndexes.put(com.brivevex.app.R.id.edtAddress, 38);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorAddress, 39);
        viewIndexes.put(com.brivevex.app.R.id.llRegisterMember, 40);
        viewIndexes.put(com.brivevex.app.R.id.titleMall, 41);
        viewIndexes.put(com.brivevex.app.R.id.edtMall, 42);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorMall, 43);
        viewIndexes.put(com.brivevex.app.R.id.titleReferralCode, 44);
        viewIndexes.put(com.brivevex.app.R.id.edtReferralCode, 45);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorReferralCode, 46);
        viewIndexes.put(com.brivevex.app.R.id.titleIntroductoryStore, 47);
        viewIndexes.put(com.brivevex.app.R.id.edtIntroductoryStore, 48);
        viewIndexes.put(com.brivevex.app.R.id.ibClear, 49);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorIntroductoryStore, 50);
        viewIndexes.put(com.brivevex.app.R.id.llTermsAndConditions, 51);
        viewIndexes.put(com.brivevex.app.R.id.cbAgree, 52);
        viewIndexes.put(com.brivevex.app.R.id.tvTermsAndConditions, 53);
        viewIndexes.put(com.brivevex.app.R.id.buttonContinue, 54);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from creation. invalidateAll in
     * the constructor replaces this with 0x1, and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;
    public FragmentEnterMemberInfoBindingImpl(android.view.View root) {
        // 55 is the array size, one past the highest index 54 (buttonContinue); a smaller count
        // could not hold slot 54. The null arguments mean no binding component and no included
        // layouts.
        this(root, ViewDataBinding.mapBindings(null, root, 55, null, viewIndexes));
    }
    private FragmentEnterMemberInfoBindingImpl(android.view.View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: buttonContinue
        // comes first from slot 54, and the root ScrollView comes from slot 0. Each cast must
        // match the view's real type, or construction fails with ClassCastException.
        super(null, root
            , (android.widget.Button) bindings[54]
            , (CheckBox) bindings[52]
            , (android.widget.EditText) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[48]
            , (android.widget.TextView) bindings[42]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[45]
            , (android.widget.ImageButton) bindings[49]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[53]
            );
        // Clears the root view's plain tag before setRootTag attaches this binding to root.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then asks for a rebind after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set; with no child bindings, the flag is the whole answer.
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
     * Clears the flags and does nothing else, since no expressions are bound; hasPendingBindings
     * then stays false until the next invalidateAll.
     */
    @Override
    public final void executeBindings(){
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Stores nothing and returns true for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false for every field change, so no observed field ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
