/*
 * Fills the notification parking binding from an inflated tree. The static table gives six view
 * ids the slots 1 to 6, mapBindings collects a 7-slot array with the root at slot 0, and the
 * private constructor passes each slot to the matching field. The binding holds no variables, so
 * its rebind cycle only moves mDirtyFlags between nonzero and 0.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class NotificationParkingDialogLayoutBindingImpl extends NotificationParkingDialogLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a binding pass is pending; the three binding methods below read and write it
     * under this object's lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.icClose, 1);
        sparseIntArray.put(R.id.imgIcon, 2);
        sparseIntArray.put(R.id.tvTitle, 3);
        sparseIntArray.put(R.id.tvDescription, 4);
        sparseIntArray.put(R.id.btnNegative, 5);
        sparseIntArray.put(R.id.btnPositive, 6);
    }

    public NotificationParkingDialogLayoutBindingImpl(DataBindingComponent component, View view, TextView description, TextView negativeButton, AppCompatImageView closeIcon, AppCompatImageView icon, TextView positiveButton, TextView title) {
        super(component, view, description, negativeButton, closeIcon, icon, positiveButton, title);
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written here; resetting to 0 is what makes hasPendingBindings report
            // false after the pass.
            this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any flag is still dirty.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // Marks everything dirty and asks for a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public NotificationParkingDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots are the six ids in sViewsWithIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private NotificationParkingDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by id, not by position: description gets slot 4 (tvDescription),
        // negative button 5, close icon 1, icon 2, positive button 6 and title 3.
        this(bindingComponent,
            root,
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[5],
            (androidx.appcompat.widget.AppCompatImageView) bindings[1],
            (androidx.appcompat.widget.AppCompatImageView) bindings[2],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[3]);
        // All bits are set first; invalidateAll below overwrites this with 1, so the binding
        // starts with a pass pending either way.
        mDirtyFlags = -1L;
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // The root's tag was cleared just above; setRootTag now records this binding on the root
        // view so the binding can be found from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
