/*
 * Wraps an inflated dialog tree rooted at a FrameLayout. It maps nine ids into a ten-slot array
 * and forwards all nine views to the superclass. After forwarding, the constructor clears the
 * root's tag, records this binding on the root and marks it dirty. The dirtyFlags field then links
 * invalidateAll, executeBindings and hasPendingBindings under the instance lock.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brivevex.app.R;

public class EvoucherInputDialogLayoutBindingImpl extends EvoucherInputDialogLayoutBinding {

    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.btnDialogClose, 1);
        sparseIntArray.put(R.id.tv_event_type, 2);
        sparseIntArray.put(R.id.indicator_event_code, 3);
        sparseIntArray.put(R.id.tv_voucher_type, 4);
        sparseIntArray.put(R.id.indicator_voucher_code, 5);
        sparseIntArray.put(R.id.tvTitle, 6);
        sparseIntArray.put(R.id.tvContent, 7);
        sparseIntArray.put(R.id.edtCode, 8);
        sparseIntArray.put(R.id.btnOk, 9);
    }

    public EvoucherInputDialogLayoutBindingImpl(View view) {
        // 10 is the root's slot 0 plus slots 1 to 9 from viewIdIndices; no binding component is
        // used.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewIdIndices));
    }

    private EvoucherInputDialogLayoutBindingImpl(View view, Object[] bindings) {
        // Slots are reordered to match the superclass parameters. For example, btnOk in slot 9
        // becomes button, edtCode in slot 8 becomes editText, the indicators in slots 3 and 5
        // become view and view2, and tvTitle in slot 6 becomes textView3.
        super(null, view, (ImageView) bindings[1], (Button) bindings[9], (EditText) bindings[8], (View) bindings[3], (View) bindings[5], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[4]);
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
