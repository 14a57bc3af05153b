/*
 * Concrete binding for the smart parking fragment layout. The public two-argument constructor has
 * mapBindings walk the inflated tree into a 13-slot array, using sViewsWithIds to place each id.
 * The private constructor casts chosen slots into the parent's views, then clears the root tag,
 * registers this binding on the root and calls invalidateAll. mDirtyFlags is the only mutable
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the instance lock. executeBindings writes nothing to any view.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class FragmentSmartParkingBindingImpl extends FragmentSmartParkingBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the array that mapBindings returns. Slot 0 is reserved for the
        // root, so twelve ids need the size 13 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleQr, 1);
        sViewsWithIds.put(R.id.ivQrCode, 2);
        sViewsWithIds.put(R.id.tvCode, 3);
        sViewsWithIds.put(R.id.viewLocation, 4);
        sViewsWithIds.put(R.id.tvLocation, 5);
        sViewsWithIds.put(R.id.tvParkingLocation, 6);
        sViewsWithIds.put(R.id.viewStatus, 7);
        sViewsWithIds.put(R.id.tvTitleStatus, 8);
        sViewsWithIds.put(R.id.statusPoint, 9);
        sViewsWithIds.put(R.id.tvStatus, 10);
        sViewsWithIds.put(R.id.btnSaveQrCode, 11);
        sViewsWithIds.put(R.id.btnSettings, 12);
    }

    public FragmentSmartParkingBindingImpl(DataBindingComponent bindingComponent, View root, Button btnSaveQrCode, TextView btnSettings, ImageView ivQrCode, View statusPoint, TextView tvCode, TextView tvParkingLocation, TextView tvStatus, LinearLayout viewStatus) {
        super(bindingComponent, root, btnSaveQrCode, btnSettings, ivQrCode, statusPoint, tvCode, tvParkingLocation, tvStatus, viewStatus);
    }

    @Override
    public final void invalidateAll() {
        // Marks everything pending with bit 0x1. requestRebind is called only after the lock is released, so
        // it never runs inside this monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reading a long without the lock could see a half-written value, because Java does
            // not make long reads atomic. Any nonzero value counts as pending, from invalidateAll
            // until the next executeBindings.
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

    public FragmentSmartParkingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is one root slot plus slots 1 to 12. A smaller count would leave no room for the
        // highest registered index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentSmartParkingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (Button) bindings[11],
            (TextView) bindings[12],
            (ImageView) bindings[2],
            (View) bindings[9],
            (TextView) bindings[3],
            (TextView) bindings[6],
            (TextView) bindings[10],
            (LinearLayout) bindings[4]);
        // invalidateAll at the end of this constructor replaces this with 0x1 and asks for a
        // rebind.
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag, which mapBindings reads to find the root, is cleared first. setRootTag
        // then stores this binding on the root view so DataBindingUtil can look it up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }
}
