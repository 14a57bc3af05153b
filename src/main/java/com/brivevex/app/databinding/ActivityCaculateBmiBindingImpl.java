/*
 * Concrete binding for activity_caculate_bmi that resolves view references and carries no
 * variables or binding expressions. The public two-argument constructor asks mapBindings to fill
 * 21 slots using the id table. The private constructor then casts chosen slots into the superclass
 * fields in parameter order. The dirty-flag trio implements the rebind cycle: invalidateAll sets
 * the flag to 1 and requests a rebind, executeBindings only resets it to 0, and hasPendingBindings
 * reports whether it is non-zero.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;
import com.brivevex.app.ui.feature.lifeStype.custom.bmi.CustomBmiResultST;
import com.brivevex.app.ui.feature.lifeStype.custom.bmi.CustomCategoryBMI;

public class ActivityCaculateBmiBindingImpl extends ActivityCaculateBmiBinding {


    /**
     * Ids take slots 1 to 20. Slot 0 is not in the table, yet the private constructor reads it as
     * the root ConstraintLayout, so the array needs 21 entries for slots 0 to 20.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLifeStyle, 1);
        sViewsWithIds.put(R.id.tvChooseGender, 2);
        sViewsWithIds.put(R.id.tvErrorHeight, 3);
        sViewsWithIds.put(R.id.tvErrorWeight, 4);
        sViewsWithIds.put(R.id.tvErrorEmpty, 5);
        sViewsWithIds.put(R.id.tvJoinStepCounting, 6);
        sViewsWithIds.put(R.id.ivNextHealth, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.tvweight, 9);
        sViewsWithIds.put(R.id.tvHeight, 10);
        sViewsWithIds.put(R.id.guideline2, 11);
        sViewsWithIds.put(R.id.textView3, 12);
        sViewsWithIds.put(R.id.edtWeight, 13);
        sViewsWithIds.put(R.id.edtHeight, 14);
        sViewsWithIds.put(R.id.textView4, 15);
        sViewsWithIds.put(R.id.chartBMI, 16);
        sViewsWithIds.put(R.id.category, 17);
        sViewsWithIds.put(R.id.btnSaveHistory, 18);
        sViewsWithIds.put(R.id.btnBackTinhBMI, 19);
        sViewsWithIds.put(R.id.btnCaculateBMI, 20);
    }

    // variables
    public long mDirtyFlags;


    /**
     * Reached from the private constructor; it forwards the views to the abstract base unchanged.
     */
    public ActivityCaculateBmiBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatTextView tvTitle, Button btnSaveHistory, AppCompatButton btnCalculate, CustomCategoryBMI categoryBMI, CustomBmiResultST bmiResult, EditText edtHeight, EditText edtWeight, ImageView ivNextHealth, ConstraintLayout layoutRoot, LifeStyleToolbar toolbar, TextView tvErrorEmpty, TextView tvHeight, TextView tvWeight, TextView tvBmiLabel) {
        super(bindingComponent, root, tvTitle, btnSaveHistory, btnCalculate, categoryBMI, bmiResult, edtHeight, edtWeight, ivNextHealth, layoutRoot, toolbar, tvErrorEmpty, tvHeight, tvWeight, tvBmiLabel);
    }

    @Override
    public final void invalidateAll() {
        // The write is synchronized so hasPendingBindings, which reads under the same lock, sees
        // it. requestRebind runs outside the lock.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public ActivityCaculateBmiBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    /**
     * Each parameter position takes a fixed slot. For example, slot 13 becomes edtWeight and slot
     * 14 becomes edtHeight, matching the table entries for R.id.edtWeight and R.id.edtHeight.
     */
    private ActivityCaculateBmiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (androidx.appcompat.widget.AppCompatTextView) bindings[19],
            (Button) bindings[20],
            (androidx.appcompat.widget.AppCompatButton) bindings[18],
            (com.brivevex.app.ui.feature.lifeStype.custom.bmi.CustomCategoryBMI) bindings[17],
            (com.brivevex.app.ui.feature.lifeStype.custom.bmi.CustomBmiResultST) bindings[16],
            (EditText) bindings[14],
            (EditText) bindings[13],
            (ImageView) bindings[7],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (com.brivevex.app.common.view.LifeStyleToolbar) bindings[1],
            (TextView) bindings[5],
            (TextView) bindings[3],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[6]);
        // Marks everything dirty until the invalidateAll call just below narrows the flag to 1.
        mDirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing, so callers always see success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }
}
