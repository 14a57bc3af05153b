/*
 * Concrete binding for the home challenge header layout. mapBindings fills a 6-slot array from
 * sViewsWithIds. The private constructor passes slots 1 to 5 into the parent, clears the
 * ConstraintLayout root's tag, stores the binding on the root and calls invalidateAll.
 * mDirtyFlags, guarded by the instance lock, is the only state that invalidateAll,
 * hasPendingBindings and executeBindings share. executeBindings only resets it.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;
import com.smarteist.autoimageslider.SliderView;

public class ItemHeaderHomeChallengeBindingImpl extends ItemHeaderHomeChallengeBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five ids at slots 1 to 5, and each slot is passed on by the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageSlider, 1);
        sViewsWithIds.put(R.id.tv_life_style_challenges, 2);
        sViewsWithIds.put(R.id.indicator_life_style_challenges, 3);
        sViewsWithIds.put(R.id.tv_my_challenges, 4);
        sViewsWithIds.put(R.id.indicator_my_challenges, 5);
    }

    public ItemHeaderHomeChallengeBindingImpl(DataBindingComponent bindingComponent, View root, SliderView imageSlider, View indicatorLifeStyleChallenges, View indicatorMyChallenges, TextView tvLifeStyleChallenges, TextView tvMyChallenges) {
        super(bindingComponent, root, imageSlider, indicatorLifeStyleChallenges, indicatorMyChallenges, tvLifeStyleChallenges, tvMyChallenges);
    }

    @Override
    public final void invalidateAll() {
        // The flag is set inside the lock and requestRebind is called after it, so requestRebind never holds this
        // monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Locked because a long read is not atomic. Any nonzero value means a rebind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the pending-binding flags
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    public ItemHeaderHomeChallengeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemHeaderHomeChallengeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: slot 1 goes to imageSlider, 3 and 5 to the two indicators, and 2 and 4 to the two
        // titles, matching the ids registered at those slots.
        this(bindingComponent,
            root,
            (SliderView) bindings[1],
            (View) bindings[3],
            (View) bindings[5],
            (TextView) bindings[2],
            (TextView) bindings[4]);
        // invalidateAll at the end replaces this with 0x1.
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root for lookup from the view, after the mapping tag is
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false: no field change marks this binding dirty.
        return false;
    }
}
