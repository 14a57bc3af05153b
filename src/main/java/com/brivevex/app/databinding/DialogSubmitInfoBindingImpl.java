/*
 * Wraps an inflated form tree rooted at a ScrollView and passes eleven of its seventeen id-mapped
 * views to the DialogSubmitInfoBinding superclass. The public two-argument constructor collects
 * the views with mapBindings. The private constructor casts and forwards them, clears the root's
 * tag, records this binding on the root and marks everything dirty. A single dirtyFlags field,
 * guarded by the instance lock, carries the pending-rebind state between invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class DialogSubmitInfoBindingImpl extends DialogSubmitInfoBinding {

    /**
     * Id-to-slot table for mapBindings; the highest slot is 17, so the array needs 18 entries once
     * slot 0 for the root is counted.
     */
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        sparseIntArray.put(R.id.tvDescription, 2);
        sparseIntArray.put(R.id.tvName, 3);
        sparseIntArray.put(R.id.etName, 4);
        sparseIntArray.put(R.id.tvErrorName, 5);
        sparseIntArray.put(R.id.tvEmail, 6);
        sparseIntArray.put(R.id.etEmail, 7);
        sparseIntArray.put(R.id.tvErrorEmail, 8);
        sparseIntArray.put(R.id.tvPhoneNumber, 9);
        sparseIntArray.put(R.id.etPhoneNumber, 10);
        sparseIntArray.put(R.id.tvErrorPhone, 11);
        sparseIntArray.put(R.id.titleMall, 12);
        sparseIntArray.put(R.id.edtMall, 13);
        sparseIntArray.put(R.id.tvErrorMall, 14);
        sparseIntArray.put(R.id.btnCancel, 15);
        sparseIntArray.put(R.id.btnAgree, 16);
        sparseIntArray.put(R.id.imgRedeemState, 17);
    }

    public DialogSubmitInfoBindingImpl(DataBindingComponent bindingComponent, View view,
            TextView textView, TextView textView2, EditText editText, EditText editText2,
            EditText editText3, EditText editText4, ImageView imageView, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6) {
        super(bindingComponent, view, textView, textView2, editText, editText2, editText3, editText4,
                imageView, textView3, textView4, textView5, textView6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public DialogSubmitInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count: slot 0 for the root ScrollView plus slots 1 to 17 from
        // viewIdIndices; no binding component is looked up here beyond the one passed in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIdIndices));
    }

    private DialogSubmitInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 3, 6, 9 and 12 (tvTitle, tvDescription, tvName, tvEmail, tvPhoneNumber,
        // titleMall) are mapped but not forwarded, so nothing keeps them. The rest go in the order
        // of the public constructor's parameters, for example btnAgree from slot 16 first and
        // tvErrorPhone from slot 11 last.
        this(bindingComponent,
            root,
            (android.widget.TextView) bindings[16],
            (android.widget.TextView) bindings[15],
            (android.widget.EditText) bindings[13],
            (android.widget.EditText) bindings[7],
            (android.widget.EditText) bindings[4],
            (android.widget.EditText) bindings[10],
            (android.widget.ImageView) bindings[17],
            (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[14],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[11]);
        // -1 sets every bit. The invalidateAll call right after replaces it with 1, and either
        // value counts as pending until executeBindings runs.
        dirtyFlags = -1L;
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts any variable id and stores nothing, so the only work a rebind does is clearing
     * dirtyFlags.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
