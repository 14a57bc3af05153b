/*
 * Concrete binding that maps 14 slots, with the root in slot 0 and 13 ids in slots 1 to 13, then
 * passes nine of them to the superclass in its parameter order rather than slot order. No views
 * are written: the dirty flag is set by invalidateAll, read under the same lock by
 * hasPendingBindings and zeroed by executeBindings.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

public class FragmentInviteFriendBindingImpl extends FragmentInviteFriendBinding  {

    /**
     * Slot numbers here index the array from mapBindings, so adding an id means raising the count
     * of 14 passed there.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgEarnPoint, 1);
        sViewsWithIds.put(R.id.toolbarLifeStyle, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.icCoin, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
        sViewsWithIds.put(R.id.tvRule, 7);
        sViewsWithIds.put(R.id.containerCode, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tvMyCode, 10);
        sViewsWithIds.put(R.id.titleMyCode, 11);
        sViewsWithIds.put(R.id.btnCopyCode, 12);
        sViewsWithIds.put(R.id.ivCopyCode, 13);
    }

    /**
     * Every bit is set at start, so hasPendingBindings is true until executeBindings zeroes it.
     */
    public long mDirtyFlags = -1L;

    public FragmentInviteFriendBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds));
    }

    private FragmentInviteFriendBindingImpl(View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not the slots. For example, btnCopyCode
        // comes from slot 12 and is cast to TextView, while container comes from slot 3 as a plain
        // View.
        super(null, root, (View) bindings[1], (TextView) bindings[12], (View) bindings[3],
                (View) bindings[8], (View) bindings[9], (LifeStyleToolbar) bindings[2],
                (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[7]);
        // Views the binding keeps no field for; cast only to check their type
        ImageView icCoin = (ImageView) bindings[4];
        ImageView ivCopyCode = (ImageView) bindings[13];
        TextView titleMyCode = (TextView) bindings[11];
        TextView tvTitle = (TextView) bindings[5];
        ConstraintLayout cons = (ConstraintLayout) bindings[0];
        // Clears the inflation tag on the root ConstraintLayout before setRootTag ties this
        // binding to the root view.
        cons.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library; until it runs, hasPendingBindings returns
        // true.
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change triggers a rebind.
        return false;
    }
}
