/*
 * Fills the earn-point fields from a root view and keeps one dirty flag with nothing to bind. The
 * public constructor maps fifteen slots, and the private one hands fourteen of them to the base
 * fields. It then clears the root's lookup tag, tags the root with this binding and requests a
 * first rebind.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brivevex.app.R;

public class FragmentEarnPointBindingImpl extends FragmentEarnPointBinding  {

    /**
     * Fills slots 1 to 14 by view id; slot 0 is the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLifeStyle, 1);
        sViewsWithIds.put(R.id.bgEarnPoint, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.line2, 4);
        sViewsWithIds.put(R.id.ivUser, 5);
        sViewsWithIds.put(R.id.viewImage, 6);
        sViewsWithIds.put(R.id.tvUserName, 7);
        sViewsWithIds.put(R.id.tvStatusMemberShip, 8);
        sViewsWithIds.put(R.id.indicatorStatusMember, 9);
        sViewsWithIds.put(R.id.viewCoin, 10);
        sViewsWithIds.put(R.id.icCoin, 11);
        sViewsWithIds.put(R.id.tvNumberCoin, 12);
        sViewsWithIds.put(R.id.tvExpiredCoin, 13);
        sViewsWithIds.put(R.id.rvItems, 14);
    }

    public FragmentEarnPointBindingImpl(View root) {
        // 15 slots are the root plus the fourteen ids in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 15, null, sViewsWithIds));
    }
    // the views are looked up once before the base constructor runs
    private FragmentEarnPointBindingImpl(View root, Object[] bindings) {
        // The root, slot 0, is passed as the container field, so clearing container's tag below
        // clears the root's lookup tag. Slot 3 is the only slot not passed here.
        super(null, root
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.brivevex.app.common.view.LifeStyleToolbar) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[6]
            );
        // type check for a view that has no field
        androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.container.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is narrowed to 0x1 here, and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only clears the flag; no view is written because nothing is bound.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // pending rebind flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No field is observed, so a change report never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
