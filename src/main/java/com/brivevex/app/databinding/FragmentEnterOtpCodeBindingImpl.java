/*
 * Binds a screen with six one-time-code fields and a header that is an included layout with its
 * own binding. The public constructor maps 16 slots using the includes table and casts them into
 * the superclass fields. It then links the header binding as a child, tags the root and
 * invalidates. Every lifecycle call after that also reaches the header: invalidateAll invalidates
 * it, hasPendingBindings asks it, setLifecycleOwner passes the owner on, and executeBindings runs
 * its pending work, so both bindings refresh together.
 */
package com.brivevex.app.databinding;

import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;


public class FragmentEnterOtpCodeBindingImpl extends com.brivevex.app.databinding.FragmentEnterOtpCodeBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Covers slots 3 to 15, the views reached by id; slot 0, the root LinearLayout, and slot 2,
     * the include, stay out of this map.
     */
    public static final android.util.SparseIntArray viewIndexes;
    static {
        // 16 matches the count passed to mapBindings in the public constructor. The one included layout,
        // layout_header_toolbar, takes slot 2, which the constructor casts to
        // LayoutHeaderToolbarBinding.
        includes = new ViewDataBinding.IncludedLayouts(16);
        final String[] includedLayouts = new String[1];
        includedLayouts[0] = "layout_header_toolbar";
        final int[] includedIds = new int[1];
        includedIds[0] = 2;
        includes.setIncludes(0, includedLayouts, includedIds, new int[]{com.brivevex.app.R.layout.layout_header_toolbar});
        viewIndexes = new android.util.SparseIntArray();
        viewIndexes.put(com.brivevex.app.R.id.scrollView, 3);
        viewIndexes.put(com.brivevex.app.R.id.layoutContainer, 4);
        viewIndexes.put(com.brivevex.app.R.id.textViewTimer, 5);
        viewIndexes.put(com.brivevex.app.R.id.etFirstCode, 6);
        viewIndexes.put(com.brivevex.app.R.id.etSecondCode, 7);
        viewIndexes.put(com.brivevex.app.R.id.etThirdCode, 8);
        viewIndexes.put(com.brivevex.app.R.id.etFourCode, 9);
        viewIndexes.put(com.brivevex.app.R.id.etFifthCode, 10);
        viewIndexes.put(com.brivevex.app.R.id.etSixthCode, 11);
        viewIndexes.put(com.brivevex.app.R.id.tvErrorOTP, 12);
        viewIndexes.put(com.brivevex.app.R.id.guideline4, 13);
        viewIndexes.put(com.brivevex.app.R.id.buttonReSend, 14);
        viewIndexes.put(com.brivevex.app.R.id.buttonConfirm, 15);
    }

    /**
     * All bits stay set until the constructor's invalidateAll writes 0x2.
     */
    public long dirtyFlags = -1;
    public FragmentEnterOtpCodeBindingImpl(android.view.View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 16, includes, viewIndexes));
    }
    private FragmentEnterOtpCodeBindingImpl(android.view.View root, Object[] bindings) {
        // The code fields go in superclass order, not slot order: slot 10 (etFifthCode) is passed
        // before slot 6 (etFirstCode), so each cast must stay paired with the right position.
        super(null, root
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.brivevex.app.databinding.LayoutHeaderToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Link the included header back to this binding
        ViewDataBinding headerBinding = this.headerBinding;
        // Skipped when the include slot came back empty, so setContainedBinding is reached only
        // with a real header binding.
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates the header too, so a full refresh covers its views as well as this binding's.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here even when this binding's own flags are
        // 0.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passing the owner on keeps the header bound to the same lifecycle as this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the header's pending bindings after this binding's own flags are cleared; this is
        // the only view work done here.
        executeBindingsOn(headerBinding);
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
