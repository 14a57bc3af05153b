/*
 * View-lookup binding for a screen with a history chart, a category view, two empty-state layouts
 * and a history list. It holds no variables or expressions. The public constructor passes a null
 * component to mapBindings with room for 12 slots. The private constructor hands slots 1, 2, 3, 6,
 * 9 and 11 to the superclass, and the dirty flag follows the same mark, request and clear cycle as
 * the other binding classes.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

public class ActivityBmiHistoryBindingImpl extends ActivityBmiHistoryBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLifeStyle, 1);
        sViewsWithIds.put(R.id.chartHistoryBMI, 2);
        sViewsWithIds.put(R.id.layoutNoData, 3);
        sViewsWithIds.put(R.id.ivNodata, 4);
        sViewsWithIds.put(R.id.tvNo, 5);
        sViewsWithIds.put(R.id.layoutNoDataRv, 6);
        sViewsWithIds.put(R.id.ivNodatas, 7);
        sViewsWithIds.put(R.id.tvNos, 8);
        sViewsWithIds.put(R.id.categoryBMI, 9);
        sViewsWithIds.put(R.id.tvHistory, 10);
        sViewsWithIds.put(R.id.rvHistory, 11);
    }

    // variables
    public long mDirtyFlags = -1L;

    public ActivityBmiHistoryBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));

    }

    private ActivityBmiHistoryBindingImpl(View root, Object[] bindings) {
        super(null, root, (com.brivevex.app.ui.feature.lifeStype.custom.bmi.CustomCategoryBMI) bindings[9],
              (com.brivevex.app.ui.feature.lifeStype.custom.bmi.CustomChartHistoryBMI) bindings[2],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
              (androidx.recyclerview.widget.RecyclerView) bindings[11],
              (LifeStyleToolbar) bindings[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 0 is the root ConstraintLayout. Its tag is cleared on the line above, and then this
        // call records the binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag, since there are no expressions to evaluate.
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }
}
