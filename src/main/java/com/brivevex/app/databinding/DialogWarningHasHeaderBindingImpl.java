/*
 * Wraps an inflated warning-dialog tree rooted at a FrameLayout. It maps six ids into a seven-slot
 * array and passes only the viewHeader slot to the superclass. The constructor then clears the
 * root's tag, records this binding on the root and marks it dirty. From then on, invalidateAll,
 * executeBindings and hasPendingBindings share the single dirtyFlags field under the instance
 * lock.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brivevex.app.R;

public class DialogWarningHasHeaderBindingImpl extends DialogWarningHasHeaderBinding {

    /**
     * Slot numbers for mapBindings run from btnClose at 1 to imgRedeemState at 6; slot 0 holds the
     * root.
     */
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.btnClose, 1);
        sparseIntArray.put(R.id.viewHeader, 2);
        sparseIntArray.put(R.id.tvTitle, 3);
        sparseIntArray.put(R.id.tvContent, 4);
        sparseIntArray.put(R.id.buttonOK, 5);
        sparseIntArray.put(R.id.imgRedeemState, 6);
    }

    public DialogWarningHasHeaderBindingImpl(View view) {
        // No component is given, and 7 slots cover the root plus the six mapped ids.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdIndices));
    }

    private DialogWarningHasHeaderBindingImpl(View view, Object[] bindings) {
        // bindings[2] is viewHeader, the only view the superclass keeps.
        super(null, view, (View) bindings[2]);
        // Views without a field of their own; the casts still check their types.
        ImageView btnClose = (ImageView) bindings[1];
        Button buttonOK = (Button) bindings[5];
        ImageView imgRedeemState = (ImageView) bindings[6];
        TextView tvContent = (TextView) bindings[4];
        TextView tvTitle = (TextView) bindings[3];
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the flag is raised and outside the lock, so the rebind that requestRebind
        // schedules sees a nonzero dirtyFlags.
        requestRebind();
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
