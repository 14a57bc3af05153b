/*
 * Finds the barcode dialog's views by id in one pass over the inflated tree and passes five of
 * them up to the parent's fields. Without variables or observed fields, rebinding is a single
 * dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings clears, each
 * under synchronized(this).
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class DialogShowBarcodeWaonBindingImpl extends DialogShowBarcodeWaonBinding  {

    // View id -> binding index
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Nonzero while a rebind is pending.
     */
    public long mDirtyFlags;
    static {
        // Slot 0 is the root, so the six ids take slots 1 to 6.
        sViewIdMap.put(R.id.tvContent, 1);
        sViewIdMap.put(R.id.btMembershipCode, 2);
        sViewIdMap.put(R.id.btVoucherCode, 3);
        // imgBarcode lands in slot 4, which the private constructor hands on as barcodeImageView.
        sViewIdMap.put(R.id.imgBarcode, 4);
        sViewIdMap.put(R.id.tvCode, 5);
        sViewIdMap.put(R.id.btCopy, 6);
    }
    
    
    public DialogShowBarcodeWaonBindingImpl(DataBindingComponent component, View root
            , AppCompatImageView closeImageView, TextView membershipTextView, TextView voucherTextView
            , AppCompatImageView barcodeImageView, TextView codeTextView) {
        super(component, root, closeImageView, membershipTextView, voucherTextView, barcodeImageView, codeTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // requestRebind() is called after the lock is released and the flag is set.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings() first clears the flag.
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

    public DialogShowBarcodeWaonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 7: the root in slot 0 plus the six ids; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIdMap));
    }

    private DialogShowBarcodeWaonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 5 become the membership, voucher and code text views, matching
        // btMembershipCode, btVoucherCode and tvCode, so both tables change together.
        this(bindingComponent,
            root,
            (androidx.appcompat.widget.AppCompatImageView) bindings[6],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[3],
            (androidx.appcompat.widget.AppCompatImageView) bindings[4],
            (android.widget.TextView) bindings[5]);
        // Marks the binding dirty at once; invalidateAll() below sets the flag to 1.
        mDirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root for later lookup; the line before requires a FrameLayout
        // root and clears its tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change requests a rebind.
        return false;
    }
}
