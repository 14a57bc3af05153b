/*
 * Builds the personal ID scan binding, whose layout includes layout_header_title as a nested
 * binding at slot 5. mapBindings fills a 10-slot array using that include and the ids at slots 3,
 * 4 and 6 to 9, and the private constructor passes the slots to the base constructor, leaving
 * textView null. The constructor then clears the tags of slots 0 and 2, makes the header a
 * contained binding, tags the root and invalidates. Each flag method and setLifecycleOwner covers
 * this binding and then the header.
 */
package com.brivevex.app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;


import com.brivevex.app.R;

public class FragmentScanPersonalIdBindingImpl extends FragmentScanPersonalIdBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdsWithIndex;

    // Non-zero marks the bindings as dirty.
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
        // Include group 0 is the root view; slot 5 receives a LayoutHeaderTitleBinding instead of
        // a view.
        includes.setIncludes(0, new String[]{"layout_header_title"},
                new int[]{5},
                new int[]{R.layout.layout_header_title});
        includedLayouts = includes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsWithIndex = sparseIntArray;
        // Slot 2 has no id here, yet the constructor casts it to LinearLayout, so mapBindings
        // locates it by its binding tag.
        sparseIntArray.put(R.id.layoutFront, 3);
        sparseIntArray.put(R.id.layoutBack, 4);
        sparseIntArray.put(R.id.tvFront, 6);
        sparseIntArray.put(R.id.tvBack, 7);
        sparseIntArray.put(R.id.tvUploadError, 8);
        // buttonRegister at 9 is the highest slot, so the array has 10 entries.
        sparseIntArray.put(R.id.buttonRegister, 9);
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // Own flags are cleared, then the included header title is reset through executeBindingsOn.
        executeBindingsOn(this.headerTitleBinding);
    }


    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Checked only when this binding's own flags are 0; a clean parent still reports pending
        // work while the header is dirty.
        if (this.headerTitleBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            // As in the other bindings, any non-zero value reads as dirty in hasPendingBindings, so 2 behaves like
            // 1 there.
            this.dirtyFlags = 2;
        }

        // The header is invalidated before requestRebind, so one call marks both bindings dirty.
        this.headerTitleBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner)
    {
        super.setLifecycleOwner(owner);

        // The header follows the same lifecycle owner as this binding.
        this.headerTitleBinding.setLifecycleOwner(owner);
    }


    /**
     * headerTitleBinding is dereferenced without a check in executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner, so it must not be
     * null. Here layoutBack and tvFront are typed as plain View.
     */
    public FragmentScanPersonalIdBindingImpl(DataBindingComponent parent, View v, Button buttonRegister, CardView layoutFront, View layoutBack, TextView tvFront, LayoutHeaderTitleBinding headerTitleBinding, TextView tvBack, TextView tvUploadError, AppCompatTextView textView) {
        super(parent, v, buttonRegister, layoutFront, layoutBack, tvFront, headerTitleBinding, tvBack, tvUploadError, textView);

    }

    public FragmentScanPersonalIdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots cover indices 0 to 9, with the header binding placed in slot 5 through
        // includedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdsWithIndex));
    }

    private FragmentScanPersonalIdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position, buttonRegister comes from slot 9, layoutFront from 3, layoutBack from 4,
        // tvFront from 6, the header binding from 5, tvBack from 7 and tvUploadError from 8; the
        // last argument, textView, is null.
        this(bindingComponent,
            root,
            (Button) bindings[9],
            (CardView) bindings[3],
            (View) bindings[4],
            (TextView) bindings[6],
            (com.brivevex.app.databinding.LayoutHeaderTitleBinding) bindings[5],
            (TextView) bindings[7],
            (TextView) bindings[8],
            null);
        // Marks the binding dirty until invalidateAll sets 2.
        dirtyFlags = -1L;
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[2]).setTag(null);
        // Registered before invalidateAll, so the header's rebind request reaches this binding.
        setContainedBinding(this.headerTitleBinding);
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        // Runs last, once headerTitleBinding is assigned, since invalidateAll uses it directly.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }
}
