/*
 * Binds the update-user-info form layout. The static tables tell ViewDataBinding.mapBindings where
 * each view goes in a 61-slot array, and the constructor casts those slots and hands them to the
 * parent binding. Slot 2 holds an included header-toolbar binding, which this class links to
 * itself and then drives alongside its own state. invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner each act on mDirtyFlags or the parent first and then on
 * that header. setVariable stores nothing and onFieldChange reports no change, so a binding pass
 * only clears the flags and runs the header's pending work.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;


import com.brivevex.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentEnterUpdateUserInfoBindingImpl extends FragmentEnterUpdateUserInfoBinding  {

    /**
     * Sized for 61 slots, matching the count passed to mapBindings. Slot 0 is the root, slots 3 to
     * 60 come from VIEW_IDS, and the include table below claims slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(61);
    public static final SparseIntArray VIEW_IDS;

    static {
        // Declares that the view in slot 0 contains one include of layout_header_toolbar, whose
        // binding goes to slot 2. The three arrays are parallel, so a further include has to be
        // added at the same position in each.
        INCLUDES.setIncludes(0, new String[] {"layout_header_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_header_toolbar});
        // Maps a view id to its slot in the bindings array. For example, R.id.edtName maps to 4,
        // which the constructor reads as bindings[4] and casts to EditText. A slot changed here
        // must be changed in the constructor too, or the cast fails or the wrong view is bound.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.titleName, 3);
        VIEW_IDS.put(R.id.edtName, 4);
        VIEW_IDS.put(R.id.tvErrorName, 5);
        VIEW_IDS.put(R.id.titleBirthday, 6);
        VIEW_IDS.put(R.id.edtBirthday, 7);
        VIEW_IDS.put(R.id.tvErrorBirthDay, 8);
        VIEW_IDS.put(R.id.titleGender, 9);
        VIEW_IDS.put(R.id.edtGender, 10);
        VIEW_IDS.put(R.id.tvErrorGender, 11);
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
    public long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts at -1, with all bits set, so hasPendingBindings reports pending work from the start. The
     * constructor's invalidateAll call then sets it to 2.
     */
    public FragmentEnterUpdateUserInfoBindingImpl(View root) {
        // mapBindings walks the view tree under root and fills a 61-element array using INCLUDES
        // and VIEW_IDS; null is passed as the component.
        this(root, ViewDataBinding.mapBindings(null, root, 61, INCLUDES, VIEW_IDS));
    }

    private FragmentEnterUpdateUserInfoBindingImpl(View root, Object[] bindings) {
        // Views go to the parent in its parameter order, not slot order. bindings[60], the
        // R.id.buttonRegister slot, comes first as a Button, and bindings[2] arrives as a
        // LayoutHeaderToolbarBinding rather than a View.
        super(null, root,
              (Button) bindings[60],
              (CheckBox) bindings[58],
              (CardView) bindings[1],
              (EditText) bindings[44],
              (TextView) bindings[7],
              (EditText) bindings[25],
              (TextView) bindings[10],
              (EditText) bindings[19],
              (EditText) bindings[54],
              (TextView) bindings[48],
              (EditText) bindings[4],
              (TextView) bindings[13],
              (TextView) bindings[32],
              (TextInputEditText) bindings[29],
              (TextView) bindings[16],
              (EditText) bindings[22],
              (EditText) bindings[51],
              (ImageButton) bindings[55],
              (LinearLayout) bindings[57],
              (TextView) bindings[50],
              (LayoutHeaderToolbarBinding) bindings[2],
              (TextView) bindings[41],
              (TextView) bindings[45],
              (TextView) bindings[8],
              (TextView) bindings[42],
              (TextView) bindings[39],
              (TextView) bindings[26],
              (TextView) bindings[11],
              (TextView) bindings[20],
              (TextView) bindings[56],
              (TextView) bindings[49],
              (TextView) bindings[5],
              (TextView) bindings[33],
              (TextView) bindings[17],
              (TextView) bindings[23],
              (TextView) bindings[36],
              (TextView) bindings[52],
              (TextView) bindings[30],
              (TextView) bindings[35],
              (TextView) bindings[59]
        );
        // Mapped views that are type-checked but not kept as fields
        TextInputLayout etPasswordLayout = (TextInputLayout) bindings[28];
        LinearLayout llRegisterMember = (LinearLayout) bindings[46];
        TextView titleBirthday = (TextView) bindings[6];
        TextView titleEmail = (TextView) bindings[24];
        TextView titleGender = (TextView) bindings[9];
        TextView titleIdentityNumber = (TextView) bindings[18];
        TextView titleIntroductoryStore = (TextView) bindings[53];
        TextView titleMall = (TextView) bindings[47];
        TextView titleName = (TextView) bindings[3];
        TextView titleNational = (TextView) bindings[12];
        TextView titlePersonalIdDoc = (TextView) bindings[15];
        TextView titlePhone = (TextView) bindings[21];
        TextView tvDistrict = (TextView) bindings[38];
        TextView tvErrorNational = (TextView) bindings[14];
        TextView tvOccupation = (TextView) bindings[31];
        TextView tvPassword = (TextView) bindings[27];
        TextView tvTitleAddress = (TextView) bindings[43];
        TextView tvTitleCommune = (TextView) bindings[40];
        TextView tvTitleDistrict = (TextView) bindings[37];
        TextView tvTitleProvince = (TextView) bindings[34];
        // Removes whatever tag the layout gave the card view and the root, before setRootTag
        // stores this binding on root.
        cardView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Makes this binding the container of the header binding; the null check skips the link
        // when the header field is null.
        ViewDataBinding header = this.layoutHeaderToolbar;
        if (header != null) {
            setContainedBinding(header);
        }
        // Storing the binding on root is what lets ViewDataBinding find this binding again from
        // that view.
        setRootTag(root);
        // invalidateAll runs last because it calls into layoutHeaderToolbar, which must already be assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The lock keeps the 64-bit write atomic and visible to hasPendingBindings on other threads. The header is
        // reset afterwards, outside the lock.
        synchronized(this) {
                this.mDirtyFlags = 0L;
        }
        // Runs the header's pending bindings now instead of waiting for the header's own rebind.
        executeBindingsOn(layoutHeaderToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0. The header is asked next, outside the
        // lock, so the result is true if either binding still has work.
        if (layoutHeaderToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier flags with 2 rather than adding to them. It then marks the
            // header the same way before calling requestRebind.
            mDirtyFlags = 2L;
        }
        layoutHeaderToolbar.invalidateAll();
        // requestRebind schedules executeBindings through ViewDataBinding rather than running it
        // in place.
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The header gets the same owner right after this binding, so both follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeaderToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for every variableId and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so no observed-field change triggers a rebind from
        // this class.
        return false;
    }
}
