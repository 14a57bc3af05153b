/*
 * Builds the concrete binding for activity_detail_event by finding every mapped view in one pass
 * and handing the views to the abstract parent's constructor. The static table pairs view ids with
 * array slots. mapBindings fills an array from the root's tree using that table, and the private
 * constructor casts each slot to its field's type. The binding holds no variables, so the dirty
 * flag only records whether a rebind has been requested. invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;

import com.brivevex.app.R;

public class ActivityDetailEventBindingImpl extends ActivityDetailEventBinding {
    /**
     * Slots run from 1 to 21, and mapBindings is given 22 so that index 21 (ivQr) fits.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings. The invalidateAll call in the constructor replaces it with 1.
     */
    public long dirtyFlags = -1;
    static {
        // Each put fixes the slot a view lands in. For example, btnRegister goes to slot 15, which
        // the constructor casts to AppCompatTextView and passes as registerButton.
        viewIdMap.put(R.id.toolbarLifeStyle, 1);
        viewIdMap.put(R.id.c_layout, 2);
        viewIdMap.put(R.id.ivBackground, 3);
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.ivDate, 5);
        viewIdMap.put(R.id.tvDate, 6);
        viewIdMap.put(R.id.ivLocation, 7);
        viewIdMap.put(R.id.tvLocation, 8);
        viewIdMap.put(R.id.viewBetween, 9);
        viewIdMap.put(R.id.tvTitleContent, 10);
        viewIdMap.put(R.id.wvContent, 11);
        viewIdMap.put(R.id.tvTitleConditionRewardVoucher, 12);
        viewIdMap.put(R.id.tvContentConditionRewardVoucher, 13);
        viewIdMap.put(R.id.tvFullyRegistered, 14);
        viewIdMap.put(R.id.btnRegister, 15);
        viewIdMap.put(R.id.groupLayoutQr, 16);
        viewIdMap.put(R.id.tvCheckInCount, 17);
        viewIdMap.put(R.id.layoutQrCode, 18);
        viewIdMap.put(R.id.checkInCode, 19);
        viewIdMap.put(R.id.tvCongratulationCheckIn, 20);
        viewIdMap.put(R.id.ivQr, 21);
    }


    public ActivityDetailEventBindingImpl(android.view.View root) {
        // mapBindings runs before any field of this class is set, because its result supplies the
        // argument list for the parent constructor.
        this(root, mapBindings(null, root, 22, null, viewIdMap));
    }
    private ActivityDetailEventBindingImpl(android.view.View root, Object[] bindings) {
        // The argument order follows the parent constructor's parameter order, not the slot order.
        // Swapping two casts of the same type still compiles but wires the wrong view to a field.
        super(null, root, (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.brivevex.app.common.view.LifeStyleToolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[9]
            , (android.webkit.WebView) bindings[11]
            );
        androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        androidx.appcompat.widget.AppCompatTextView checkInCodeText = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        androidx.appcompat.widget.AppCompatImageView qrCodeLayout = (androidx.appcompat.widget.AppCompatImageView) bindings[18];
        androidx.appcompat.widget.AppCompatTextView congratulationText = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        androidx.appcompat.widget.AppCompatTextView contentTitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Records this binding on root so that it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variableId, keeps nothing and still reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means that no field change ever requests a rebind.
        return false;
    }
}
