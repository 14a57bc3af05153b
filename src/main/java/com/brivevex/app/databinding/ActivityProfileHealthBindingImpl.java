/*
 * Binds the profile health layout to this object. The public constructor has mapBindings fill a
 * 33-slot array with the views whose ids appear in viewIds. The private constructor casts chosen
 * slots into the base class and then links the root. No data variables or observable fields are
 * bound, so dirtyFlags only records whether a rebind is pending. invalidateAll sets it to 1 and
 * asks for a rebind, and executeBindings clears it without writing to any view.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityProfileHealthBindingImpl extends ActivityProfileHealthBinding {
    /**
     * Pending-rebind bits, read and written only inside synchronized blocks; any nonzero value
     * counts as pending.
     */
    public long dirtyFlags;
    /**
     * Id-to-slot table for mapBindings, filled once by the static block when the class loads. Its
     * values run 1 to 32, which leaves slot 0 for the root.
     */
    public static final SparseIntArray viewIds;

    public ActivityProfileHealthBindingImpl(View view) {
        // The size 33 is one more than the highest slot in viewIds; a larger slot would not fit
        // the array.
        this(view, ViewDataBinding.mapBindings(null, view, 33, null, viewIds));
    }

    private ActivityProfileHealthBindingImpl(View view, Object[] objArr) {
        // Each cast must match the view at that index in viewIds. The fields take the views the
        // activity uses them for: etFifth the weight (19), etFirst the BMI (28), etFourth the steps
        // (26), etSecond the height (14) and etThird the name (7). Indexes such as 5, 6 and 8 are
        // not passed on.
        super(null, view, (Button) objArr[32], (EditText) objArr[19], (EditText) objArr[28], (EditText) objArr[26], (EditText) objArr[14], (EditText) objArr[7], (ImageView) objArr[30], (ConstraintLayout) objArr[4], (ScrollView) objArr[3], (CircleImageView) objArr[31], (LifeStyleToolbar) objArr[2], (AppCompatTextView) objArr[9], (TextView) objArr[23], (TextView) objArr[15], (TextView) objArr[24], (TextView) objArr[16], (TextView) objArr[29], (View) objArr[1]);
        // -1 has every bit set, so hasPendingBindings reports true from here on.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(view);
        // Lowers dirtyFlags from -1 to 1 and requests a rebind, so the binding stays pending until
        // executeBindings runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Runs after the lock is released, so the rebind request is made without holding this
        // object's monitor.
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.viewCover, 1);
        sparseIntArray.put(R.id.toolbarLifeStyle, 2);
        sparseIntArray.put(R.id.layoutContainer2, 3);
        sparseIntArray.put(R.id.layoutContainer, 4);
        sparseIntArray.put(R.id.tvMyInfor, 5);
        sparseIntArray.put(R.id.tvName, 6);
        sparseIntArray.put(R.id.edtName, 7);
        sparseIntArray.put(R.id.tvGender, 8);
        sparseIntArray.put(R.id.tvChooseGender, 9);
        sparseIntArray.put(R.id.layoutWidthHeight, 10);
        sparseIntArray.put(R.id.guidelineVertical1, 11);
        sparseIntArray.put(R.id.tvWeight, 12);
        sparseIntArray.put(R.id.textView3, 13);
        sparseIntArray.put(R.id.edtHeight, 14);
        sparseIntArray.put(R.id.tvErrorHeight, 15);
        sparseIntArray.put(R.id.tvErrorWeight, 16);
        sparseIntArray.put(R.id.tvHeight, 17);
        sparseIntArray.put(R.id.textCm, 18);
        sparseIntArray.put(R.id.edtWeight, 19);
        sparseIntArray.put(R.id.tvTarget, 20);
        sparseIntArray.put(R.id.layoutBMI, 21);
        sparseIntArray.put(R.id.guidelineVertical2, 22);
        sparseIntArray.put(R.id.tvErrorBMI, 23);
        sparseIntArray.put(R.id.tvErrorStep, 24);
        sparseIntArray.put(R.id.tvScoreBMI, 25);
        sparseIntArray.put(R.id.edtStep, 26);
        sparseIntArray.put(R.id.tvStep, 27);
        sparseIntArray.put(R.id.edtBMI, 28);
        sparseIntArray.put(R.id.tvReferBMIFormula, 29);
        sparseIntArray.put(R.id.ivNextHealthFormula, 30);
        sparseIntArray.put(R.id.profile_image, 31);
        sparseIntArray.put(R.id.btnTinhBMI, 32);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the bits and updates no view, so hasPendingBindings then returns false
            // until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change marks the binding dirty.
        return false;
    }
}
