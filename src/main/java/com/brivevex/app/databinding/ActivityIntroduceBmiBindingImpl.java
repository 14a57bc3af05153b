/*
 * Concrete binding for the BMI introduction layout, which embeds an item_ct_bmi layout that has
 * its own binding. The include table and id map let the library fill 20 slots, with the nested
 * binding at slot 2. The constructor registers that nested binding as contained. Each lifecycle
 * method also acts on the nested binding, so the two behave as one: pending if either is dirty,
 * invalidated together and executed together.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;


import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

public class ActivityIntroduceBmiBindingImpl extends ActivityIntroduceBmiBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * -1 keeps the binding pending until invalidateAll sets its own flag value.
     */
    public long dirtyFlags = -1L;

    static {
        // Entry 0 of the table describes the root: its include named item_ct_bmi lands at slot 2
        // as a binding for R.layout.item_ct_bmi. The size, 20, matches the slot count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[] {"item_ct_bmi"},
            new int[] {2},
            new int[] {R.layout.item_ct_bmi});

        viewIdMap.put(R.id.scrollview, 3);
        viewIdMap.put(R.id.layoutGotoProfile, 4);
        viewIdMap.put(R.id.tvGotoProfile, 5);
        viewIdMap.put(R.id.ivBannerGoToHealth, 6);
        viewIdMap.put(R.id.tvBMI, 7);
        viewIdMap.put(R.id.tvDetail, 8);
        viewIdMap.put(R.id.tvHowToBMI, 9);
        viewIdMap.put(R.id.tvHowToBMIDetail, 10);
        viewIdMap.put(R.id.tableLayoutDetail, 11);
        viewIdMap.put(R.id.tvChiSoBMIs, 12);
        viewIdMap.put(R.id.tvPhanLoais, 13);
        viewIdMap.put(R.id.tvBmiSource, 14);
        viewIdMap.put(R.id.toolbarLifeStyle, 15);
        viewIdMap.put(R.id.imgBMI, 16);
        viewIdMap.put(R.id.btnHistoryBMI, 17);
        viewIdMap.put(R.id.btnCalucateBMI, 18);
        viewIdMap.put(R.id.guidelineVertical, 19);
    }

    public ActivityIntroduceBmiBindingImpl(View root) {
        // Passing sIncludes makes the library build the nested binding itself instead of leaving a
        // plain view at slot 2.
        this(root, ViewDataBinding.mapBindings(null, root, 20, sIncludes, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private ActivityIntroduceBmiBindingImpl(View root, Object[] bindings) {
        // Slot 2 is read as ItemCtBmiBinding, not a View, because the include table made it a
        // binding. Slot 1 is not in the id map and gets no field.
        super(null, root, (Button) bindings[18]
            , (TextView) bindings[17]
            , (ItemCtBmiBinding) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (LifeStyleToolbar) bindings[15]
            , (TextView) bindings[14]
            );
        // Registering the nested binding ties it to this one, so a rebind it requests is routed
        // through this binding.
        ViewDataBinding containedBinding = this.itemCtBmi;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the same owner on, so the nested layout observes with the same lifecycle as this
        // one.
        this.itemCtBmi.setLifecycleOwner(owner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding can be pending while this one is clean, for example after only the
        // nested layout was invalidated.
        if (itemCtBmi.hasPendingBindings()) {
            return true;
        } 
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the value this binding uses for invalidate-all. Any nonzero value counts as
            // pending.
            dirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so a full rebind reaches both layouts.
        itemCtBmi.invalidateAll();
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the nested binding's pending work right after this one's flags are cleared.
        executeBindingsOn(itemCtBmi);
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
