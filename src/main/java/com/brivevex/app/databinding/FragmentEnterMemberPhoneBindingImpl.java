/*
 * Holds the views of a phone entry screen and a dirty flag, with no bound data. The two-argument
 * constructor maps the root into an 8-slot array and hands the typed views to the view-argument
 * constructor. It then sets every dirty bit, tags the root and requests a rebind. Calling the
 * view-argument constructor directly skips those last steps and leaves dirtyFlags at 0.
 */
package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class FragmentEnterMemberPhoneBindingImpl extends com.brivevex.app.databinding.FragmentEnterMemberPhoneBinding {

    /**
     * Slots 1 to 7 must match the casts in the private constructor; for example, edtPhone at 3 is
     * cast to EditText.
     */
    public static final android.util.SparseIntArray viewIndexes;
    static {
        viewIndexes = new android.util.SparseIntArray();
        viewIndexes.put(com.brivevex.app.R.id.layoutContainer, 1);
        viewIndexes.put(com.brivevex.app.R.id.titleEmail, 2);
        viewIndexes.put(com.brivevex.app.R.id.edtPhone, 3);
        viewIndexes.put(com.brivevex.app.R.id.appCompatTextView4, 4);
        viewIndexes.put(com.brivevex.app.R.id.flErrorPhone, 5);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorPhone, 6);
        viewIndexes.put(com.brivevex.app.R.id.buttonConfirm, 7);
    }

    /**
     * Defaults to 0; only the two-argument path sets it to -1 and then 0x1.
     */
    public long dirtyFlags;
    public FragmentEnterMemberPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView appCompatTextView4, Button buttonConfirm, EditText edtPhone, FrameLayout flErrorPhone,
            ScrollView layoutContainer, TextView tvErrorPhone) {
        super(bindingComponent, root, appCompatTextView4, buttonConfirm, edtPhone, flErrorPhone, layoutContainer,
                tvErrorPhone);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    public FragmentEnterMemberPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is one past the highest slot, which is 7 for buttonConfirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexes));
    }

    private FragmentEnterMemberPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (TextView) bindings[4],
            (Button) bindings[7],
            (EditText) bindings[3],
            (FrameLayout) bindings[5],
            (ScrollView) bindings[1],
            (TextView) bindings[6]);
        // Set after the chained constructor returns; invalidateAll below then replaces it with
        // 0x1.
        dirtyFlags = -1L;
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
