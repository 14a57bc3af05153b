/*
 * Wraps an inflated tree rooted at a ConstraintLayout. It maps eighteen ids into a nineteen-slot
 * array and forwards eight of them, among them a LifeStyleToolbar, to the
 * FragmentBenefitMemberBinding superclass. The constructor then clears the root's tag, records
 * this binding on the root and marks it dirty. The dirtyFlags field, read and written under the
 * instance lock, is the only state shared by invalidateAll, executeBindings and
 * hasPendingBindings.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

public class FragmentBenefitMemberBindingImpl extends FragmentBenefitMemberBinding {

    /**
     * Slot numbers run from 1 (bgEarnPoint) to 18 (buttonDepartment), with slot 0 kept for the
     * root.
     */
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.bgEarnPoint, 1);
        sparseIntArray.put(R.id.toolbarLifeStyle, 2);
        sparseIntArray.put(R.id.container, 3);
        sparseIntArray.put(R.id.ivBenefitPoint, 4);
        sparseIntArray.put(R.id.scrollView, 5);
        sparseIntArray.put(R.id.container2, 6);
        sparseIntArray.put(R.id.ivBenefit, 7);
        sparseIntArray.put(R.id.firstBenefit, 8);
        sparseIntArray.put(R.id.icCoin1, 9);
        sparseIntArray.put(R.id.line1, 10);
        sparseIntArray.put(R.id.secondBenefit, 11);
        sparseIntArray.put(R.id.icCoin2, 12);
        sparseIntArray.put(R.id.line2, 13);
        sparseIntArray.put(R.id.thirdBenefit, 14);
        sparseIntArray.put(R.id.icCoin3, 15);
        sparseIntArray.put(R.id.imageView7, 16);
        sparseIntArray.put(R.id.btnPolicy, 17);
        sparseIntArray.put(R.id.buttonDepartment, 18);
    }

    public FragmentBenefitMemberBindingImpl(View view) {
        // 19 is the 18 mapped ids plus the root slot; the component is null.
        this(view, ViewDataBinding.mapBindings(null, view, 19, null, viewIdIndices));
    }

    private FragmentBenefitMemberBindingImpl(View view, Object[] bindings) {
        // Forwarded in superclass parameter order: bgEarnPoint (1), btnPolicy (17),
        // buttonDepartment (18), ivBenefitPoint (4), line1 (10), line2 (13), scrollView (5) and
        // toolbarLifeStyle (2). A slot holding a view of another type fails its cast with
        // ClassCastException.
        super(null, view, (View) bindings[1], (TextView) bindings[17],
                (TextView) bindings[18], (ImageView) bindings[4], (View) bindings[10],
                (View) bindings[13], (ScrollView) bindings[5],
                (LifeStyleToolbar) bindings[2]);
        // Views without a field of their own; the casts still check their types.
        AppCompatImageView container = (AppCompatImageView) bindings[3];
        ConstraintLayout container2 = (ConstraintLayout) bindings[6];
        TextView firstBenefit = (TextView) bindings[8];
        ImageView icCoin1 = (ImageView) bindings[9];
        ImageView icCoin2 = (ImageView) bindings[12];
        ImageView icCoin3 = (ImageView) bindings[15];
        ImageView imageView7 = (ImageView) bindings[16];
        ImageView ivBenefit = (ImageView) bindings[7];
        TextView secondBenefit = (TextView) bindings[11];
        TextView thirdBenefit = (TextView) bindings[14];
        // Starts with every bit set; invalidateAll below replaces it with 1, and either value
        // keeps hasPendingBindings true.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Applies nothing to the views and only clears dirtyFlags, so hasPendingBindings turns false
     * after the first pass.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
