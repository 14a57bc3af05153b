package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;


import com.brivevex.app.R;

import eu.torlerel.spacetablayout.NonSwipeableViewPager;

public class FragmentParkingAndMapBindingImpl extends FragmentParkingAndMapBinding  {

    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // 7 matches the slot count given to mapBindings below. The header toolbar include takes slot 2, and
        // the ids take slots 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
                new String[]{"layout_header_toolbar"},
                new int[]{2},
                new int[]{R.layout.layout_header_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_button, 3);
        sViewsWithIds.put(R.id.btnParkingGuide, 4);
        sViewsWithIds.put(R.id.tvLookParking, 5);
        sViewsWithIds.put(R.id.viewpagerParking, 6);
    }

    public long mDirtyFlags = -1L;

    public FragmentParkingAndMapBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentParkingAndMapBindingImpl(View root, Object[] bindings) {
        // The CardView field is read from slot 1, which has no entry in sViewsWithIds. The
        // R.id.layout_button view sits in slot 3 as a LinearLayout.
        super(null, root, (TextView) bindings[4], (CardView) bindings[1], (TextView) bindings[5],
                (NonSwipeableViewPager) bindings[6]);
        // View the binding keeps no field for; its tag is cleared here
        LinearLayout buttonLayout = (LinearLayout) bindings[3];
        buttonLayout.setTag(null);
        ConstraintLayout cons = (ConstraintLayout) bindings[0];
        cons.setTag(null);
        // j is set to this binding only when the include is present.
        layoutHeaderToolbar = (LayoutHeaderToolbarBinding) bindings[2];
        if (layoutHeaderToolbar != null) {
            setContainedBinding(layoutHeaderToolbar);
        }
        setRootTag(root);
        invalidateAll();
    }


    public final LayoutHeaderToolbarBinding layoutHeaderToolbar;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Flags are set on the include too, so a pending change in either is seen by hasPendingBindings.
        layoutHeaderToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Dirty if this binding's own flags or the toolbar's hasPendingBindings say so. The include is checked
        // outside this lock.
        if (layoutHeaderToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The include is cleared through executeBindingsOn, not executeBindings.
        executeBindingsOn(layoutHeaderToolbar);
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the included toolbar after the superclass gets it.
        layoutHeaderToolbar.setLifecycleOwner(lifecycleOwner);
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
