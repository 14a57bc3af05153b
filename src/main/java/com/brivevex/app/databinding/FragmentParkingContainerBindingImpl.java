/*
 * Concrete binding that maps eight slots, with a LinearLayout root in slot 0 and seven ids after
 * it. It hands the progress bar and the two step labels to the superclass and casts the frame
 * layouts only as type checks. The dirty flag starts set; invalidateAll sets it to 1 and schedules
 * a rebind, and executeBindings only clears it.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brivevex.app.R;

public class FragmentParkingContainerBindingImpl extends FragmentParkingContainerBinding  {

    /**
     * Slots index the array from mapBindings; the largest slot, 7, needs the count of 8 used
     * there.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flStepByStep, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.flStep1, 3);
        sViewsWithIds.put(R.id.tvStep1, 4);
        sViewsWithIds.put(R.id.flStep2, 5);
        sViewsWithIds.put(R.id.tvStep2, 6);
        sViewsWithIds.put(R.id.fragmentContainer, 7);
    }

    /**
     * Every bit is set at start, so hasPendingBindings is true until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public FragmentParkingContainerBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private FragmentParkingContainerBindingImpl(View root, Object[] bindings) {
        // Slot 2 is the progress bar, and slots 4 and 6 are the step labels; null is passed as the
        // component.
        super(null, root, (ProgressBar) bindings[2], (TextView) bindings[4], (TextView) bindings[6]);
        // Views the binding keeps no field for; cast only to check their type
        FrameLayout flStep1 = (FrameLayout) bindings[3];
        FrameLayout flStep2 = (FrameLayout) bindings[5];
        FrameLayout flStepByStep = (FrameLayout) bindings[1];
        FrameLayout fragmentContainer = (FrameLayout) bindings[7];
        LinearLayout rootView = (LinearLayout) bindings[0];
        // The root here is a LinearLayout rather than a ConstraintLayout. Its inflation tag is
        // cleared before setRootTag links this binding.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        // Clears the flag only; no view is updated.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
