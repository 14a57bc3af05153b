/*
 * Locates the confirm-with-header dialog's views by id in one pass over the inflated tree and
 * passes seven of them up to the parent's fields. There are no variables and no observed fields,
 * so rebinding reduces to a single dirty flag that invalidateAll sets, hasPendingBindings reads
 * and executeBindings clears, each inside synchronized(this).
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class DialogConfirmHasHeaderBindingImpl extends DialogConfirmHasHeaderBinding  {

    // View id -> binding index
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Nonzero while a rebind is pending; read and written only under the instance lock in the
     * methods below.
     */
    public long mDirtyFlags;
    static {
        // Slot 0 belongs to the root, so these nine ids fill slots 1 to 9.
        sViewIdMap.put(R.id.btnClose, 1);
        // The viewHeader id lands in slot 2, which the private constructor passes on as
        // headerView.
        sViewIdMap.put(R.id.viewHeader, 2);
        sViewIdMap.put(R.id.tvTitle, 3);
        sViewIdMap.put(R.id.tvContent, 4);
        sViewIdMap.put(R.id.buttonOK, 5);
        sViewIdMap.put(R.id.buttonContainer, 6);
        sViewIdMap.put(R.id.buttonLeft, 7);
        sViewIdMap.put(R.id.buttonRight, 8);
        sViewIdMap.put(R.id.imgRedeemState, 9);
    }
    
    
    public DialogConfirmHasHeaderBindingImpl(DataBindingComponent component, View root
            , ImageView btnClose, TextView buttonLeft, TextView buttonRight
            , ImageView imgRedeemState, TextView tvContent, TextView tvTitle
            , View headerView) {
        super(component, root, btnClose, buttonLeft, buttonRight, imgRedeemState, tvContent,
                tvTitle, headerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // requestRebind() runs after the lock is released, with the flag already set.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings() first runs.
            return mDirtyFlags != 0;
        }
    }

    // No bound expressions; only the dirty flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public DialogConfirmHasHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root in slot 0 plus the nine ids above; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIdMap));
    }

    private DialogConfirmHasHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by the numbers in sViewIdMap, for example buttonLeft in slot 7 and
        // buttonRight in slot 8, so both tables must change together.
        this(bindingComponent,
            root,
            (android.widget.ImageView) bindings[1],
            (android.widget.TextView) bindings[7],
            (android.widget.TextView) bindings[8],
            (android.widget.ImageView) bindings[9],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[3],
            (android.view.View) bindings[2]);
        // Marks the binding dirty immediately, before invalidateAll() below also sets the flag.
        mDirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be looked up from the view; the line
        // before requires the root to be a FrameLayout and clears its tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything, as no variables exist here.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change calls for a rebind.
        return false;
    }
}
