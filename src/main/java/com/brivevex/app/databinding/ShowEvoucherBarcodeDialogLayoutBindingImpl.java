/*
 * Builds the barcode dialog binding from an inflated tree: the static table gives ten view ids the
 * slots 1 to 10, mapBindings fills an 11-slot array with the root at slot 0, and the private
 * constructor clears the root's tag and records this binding on it. With no variables, the rebind
 * cycle only moves mDirtyFlags between nonzero and 0.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.brivevex.app.R;
import androidx.databinding.DataBindingComponent;

public class ShowEvoucherBarcodeDialogLayoutBindingImpl extends ShowEvoucherBarcodeDialogLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a pass is pending; the three binding methods below touch it under this
     * object's lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content, 1);
        sparseIntArray.put(R.id.tvContent, 2);
        sparseIntArray.put(R.id.barcode_layout, 3);
        sparseIntArray.put(R.id.imgBound, 4);
        sparseIntArray.put(R.id.imgCode, 5);
        sparseIntArray.put(R.id.imgLogo, 6);
        sparseIntArray.put(R.id.btnUseVoucher, 7);
        sparseIntArray.put(R.id.tvCode, 8);
        sparseIntArray.put(R.id.tvPin, 9);
        sparseIntArray.put(R.id.btnCopyCode, 10);
    }

    public ShowEvoucherBarcodeDialogLayoutBindingImpl(View view, int i11, Object obj) {
        super(view, i11, obj);
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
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

    public ShowEvoucherBarcodeDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots are the ten ids from sViewsWithIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ShowEvoucherBarcodeDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields and the component on to the base constructor.
        this(root,
            0,
            bindingComponent);
        // All bits are set, then invalidateAll replaces this with 1 and schedules the first pass.
        mDirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
