/*
 * Builds the registration entry binding from a root view. It finds the 28 identified views through
 * a fixed id-to-slot table, casts each to its type and hands them to the superclass constructor.
 * No variables are bound, so the dirty flags only record whether a rebind was asked for:
 * invalidateAll sets them, hasPendingBindings reads them and executeBindings clears them. All
 * three access mDirtyFlags inside synchronized blocks on this binding.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class ItemRegisterPersonJoinEventBindingImpl extends ItemRegisterPersonJoinEventBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The table fills slots 1 to 28; slot 0 holds the root LinearLayout, as the private
        // constructor's cast shows.
        sViewsWithIds = new SparseIntArray();
        // tvPersonNumber at slot 1 is not a constructor argument; the private constructor stores
        // it in tvTitleInfo.
        sViewsWithIds.put(R.id.tvPersonNumber, 1);
        sViewsWithIds.put(R.id.btnDelete, 2);
        sViewsWithIds.put(R.id.titleName, 3);
        sViewsWithIds.put(R.id.edtName, 4);
        sViewsWithIds.put(R.id.tvErrorName, 5);
        sViewsWithIds.put(R.id.titleBirthday, 6);
        sViewsWithIds.put(R.id.edtBirthday, 7);
        sViewsWithIds.put(R.id.tvErrorBirthDay, 8);
        sViewsWithIds.put(R.id.titleEmail, 9);
        sViewsWithIds.put(R.id.edtEmail, 10);
        sViewsWithIds.put(R.id.tvErrorEmail, 11);
        sViewsWithIds.put(R.id.titlePhoneNumber, 12);
        sViewsWithIds.put(R.id.edtPhoneNumber, 13);
        sViewsWithIds.put(R.id.tvErrorPhone, 14);
        // tvTitleProvince at slot 15, tvTitleDistrict at 18 and tvTitleAddress at 24 reach the
        // superclass as titleProvince, titleDistrict and titleAddress; tvTitleTransport at 27
        // reaches it as titleTransport.
        sViewsWithIds.put(R.id.tvTitleProvince, 15);
        sViewsWithIds.put(R.id.tvProvince, 16);
        sViewsWithIds.put(R.id.tvErrorProvince, 17);
        sViewsWithIds.put(R.id.tvTitleDistrict, 18);
        sViewsWithIds.put(R.id.tvDistrict, 19);
        sViewsWithIds.put(R.id.tvErrorDistrict, 20);
        sViewsWithIds.put(R.id.tvTitleCommune, 21);
        sViewsWithIds.put(R.id.tvCommune, 22);
        sViewsWithIds.put(R.id.tvErrorCommune, 23);
        sViewsWithIds.put(R.id.tvTitleAddress, 24);
        sViewsWithIds.put(R.id.edtAddress, 25);
        sViewsWithIds.put(R.id.tvErrorAddress, 26);
        sViewsWithIds.put(R.id.tvTitleTransport, 27);
        sViewsWithIds.put(R.id.tvTransport, 28);
    }

    public ItemRegisterPersonJoinEventBindingImpl(DataBindingComponent bindingComponent, View root, ImageView
            btnDelete, AppCompatEditText edtAddress, AppCompatTextView edtBirthday, AppCompatEditText
            edtEmail, AppCompatEditText edtName, AppCompatEditText edtPhoneNumber, AppCompatTextView
            titleBirthday, AppCompatTextView titleEmail, AppCompatTextView titlePhoneNumber, AppCompatTextView
            titleName, AppCompatTextView tvErrorAddress, AppCompatTextView tvErrorBirthDay, TextView
            tvErrorCommune, AppCompatTextView tvErrorDistrict, AppCompatTextView tvErrorEmail, TextView
            tvErrorName, TextView tvErrorPhone, AppCompatTextView tvErrorProvince, AppCompatTextView
            tvCommune, AppCompatTextView tvDistrict, AppCompatTextView tvProvince, AppCompatTextView
            titleAddress, AppCompatTextView tvTitleCommune, AppCompatTextView titleDistrict,
            AppCompatTextView titleProvince, AppCompatTextView titleTransport, AppCompatTextView tvTransport) {
        super(bindingComponent, root, btnDelete, edtAddress, edtBirthday, edtEmail, edtName, edtPhoneNumber,
                titleBirthday, titleEmail, titlePhoneNumber, titleName, tvErrorAddress, tvErrorBirthDay,
                tvErrorCommune, tvErrorDistrict, tvErrorEmail, tvErrorName, tvErrorPhone, tvErrorProvince,
                tvCommune, tvDistrict, tvProvince, titleAddress, tvTitleCommune, titleDistrict,
                titleProvince, titleTransport, tvTransport);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report pending work until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock makes hasPendingBindings return false from here until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    public ItemRegisterPersonJoinEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 29 slots: the root at 0 plus the 28 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private ItemRegisterPersonJoinEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameter order exactly; for
        // example, slot 2 is btnDelete, the first parameter, and slot 25 is edtAddress, the
        // second.
        this(bindingComponent,
            root,
            (ImageView) bindings[2],
            (AppCompatEditText) bindings[25],
            (AppCompatTextView) bindings[7],
            (AppCompatEditText) bindings[10],
            (AppCompatEditText) bindings[4],
            (AppCompatEditText) bindings[13],
            (AppCompatTextView) bindings[6],
            (AppCompatTextView) bindings[9],
            (AppCompatTextView) bindings[12],
            (AppCompatTextView) bindings[3],
            (AppCompatTextView) bindings[26],
            (AppCompatTextView) bindings[8],
            (TextView) bindings[23],
            (AppCompatTextView) bindings[20],
            (AppCompatTextView) bindings[11],
            (TextView) bindings[5],
            (TextView) bindings[14],
            (AppCompatTextView) bindings[17],
            (AppCompatTextView) bindings[22],
            (AppCompatTextView) bindings[19],
            (AppCompatTextView) bindings[16],
            (AppCompatTextView) bindings[24],
            (AppCompatTextView) bindings[21],
            (AppCompatTextView) bindings[18],
            (AppCompatTextView) bindings[15],
            (AppCompatTextView) bindings[27],
            (AppCompatTextView) bindings[28]);
        // This is set after this(...) returns, because the superclass constructor has no parameter
        // for it.
        this.tvTitleInfo = (TextView) bindings[1];
        // The -1 is replaced by 0x1 in invalidateAll below; either value makes hasPendingBindings
        // return true.
        mDirtyFlags = -1L;
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, so it can be found from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled and the value is dropped, because there is no field to
        // receive it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }
}
