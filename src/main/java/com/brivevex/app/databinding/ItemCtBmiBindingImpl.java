/*
 * Concrete binding for item_ct_bmi that maps five views into a six-slot array: BMI value, BMI
 * type, an indicator view, weight and height. The first three go to the superclass constructor,
 * while weight and height are assigned to fields afterwards, so the superclass constructor does
 * not set them. After construction, a dirty flag under the instance lock is the only state that
 * changes.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of item_ct_bmi.xml; the layout declares no variables. */
public class ItemCtBmiBindingImpl extends ItemCtBmiBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 5 match the slot reads in the constructor below, and the array size of 6
        // leaves room for the root at 0.
        sViewsWithIds.put(R.id.tvBmiValue, 1);
        sViewsWithIds.put(R.id.tvBmiType, 2);
        sViewsWithIds.put(R.id.bmiIndicator, 3);
        sViewsWithIds.put(R.id.tvWeight, 4);
        sViewsWithIds.put(R.id.tvHeight, 5);
    }

    private long mDirtyFlags = -1L;

    public ItemCtBmiBindingImpl(View root) {
        this(null, root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ItemCtBmiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (TextView) bindings[1],
              (TextView) bindings[2],
              (View) bindings[3]);
        // tvWeight and tvHeight are assigned here, after the superclass constructor returns, so
        // they stay unset until this point.
        this.tvWeight = (TextView) bindings[4];
        this.tvHeight = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Run last, so every view field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the next executeBindings sets the flag to zero.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
