/*
 * View-lookup binding for activity_calories with no variables or binding expressions. The single
 * public constructor passes a null component and an 18-slot array from mapBindings into the
 * private constructor. The private constructor casts slots positionally into the superclass
 * fields. After that, the binding follows the same dirty-flag cycle as the other implementations:
 * invalidateAll marks it dirty, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;
import com.brivevex.app.ui.feature.lifeStype.custom.CircularProgressView;
import com.brivevex.app.ui.feature.lifeStype.custom.chartView.ColumnChartView;

public class ActivityCaloriesBindingImpl extends ActivityCaloriesBinding {



    /**
     * Ids take slots 1 to 17; slot 0 is the root ConstraintLayout, so mapBindings allocates 18
     * entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.toolbarLifeStyle, 2);
        sViewsWithIds.put(R.id.imgBMI, 3);
        sViewsWithIds.put(R.id.tvCal, 4);
        sViewsWithIds.put(R.id.fiChart, 5);
        sViewsWithIds.put(R.id.tvStep, 6);
        sViewsWithIds.put(R.id.bottomView, 7);
        sViewsWithIds.put(R.id.viewFilter, 8);
        sViewsWithIds.put(R.id.filterTime, 9);
        sViewsWithIds.put(R.id.btnSetting, 10);
        sViewsWithIds.put(R.id.viewBetween, 11);
        sViewsWithIds.put(R.id.tvPass, 12);
        sViewsWithIds.put(R.id.circlePass, 13);
        sViewsWithIds.put(R.id.circleFailure, 14);
        sViewsWithIds.put(R.id.tvFailure, 15);
        sViewsWithIds.put(R.id.groupDescriptionViews, 16);
        sViewsWithIds.put(R.id.chartView, 17);
    }
    // variables
    public long mDirtyFlags = -1L;

    public ActivityCaloriesBindingImpl(View root) {
        // A null DataBindingComponent is used both for mapping and for the superclass.
        this(null, root, ViewDataBinding.mapBindings(null, root, 18, null, sViewsWithIds));

    }

    private ActivityCaloriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by position. For example, slot 1, registered for R.id.background, becomes
        // ivBack, and slot 2, registered for R.id.toolbarLifeStyle, becomes toolbar.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (View) bindings[7], (AppCompatImageView) bindings[10], (ColumnChartView) bindings[17],
                (View) bindings[14], (View) bindings[13], (CircularProgressView) bindings[5],
                (AppCompatTextView) bindings[9], (Group) bindings[16], (LifeStyleToolbar) bindings[2],
                (TextView) bindings[4], (TextView) bindings[6], (View) bindings[11], (FrameLayout) bindings[8]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just above, and then this call records the binding on the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings true until executeBindings resets it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never requests a rebind.
        return false;
    }
}
