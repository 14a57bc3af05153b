/*
 * Builds the KYC registration binding, whose layout includes the header toolbar as a nested
 * binding in slot 5. The static block lists that include and the id-mapped views at slots 3, 4 and
 * 6 to 24; mapBindings fills a 25-slot array from them, and the private constructor casts chosen
 * slots into the base constructor's parameters. It then clears the tags on slots 0 and 2,
 * registers the toolbar as a contained binding, tags the root and invalidates. Each of
 * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner acts on this binding
 * and then on the toolbar.
 */
package com.brivevex.app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;


import com.brivevex.app.R;

public class FragmentRegisterKycBindingImpl extends FragmentRegisterKycBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdsWithIndex;

    // Non-zero marks the bindings as dirty.
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(25);
        // Include group 0 is the root view; its single include, layout_header_toolbar, becomes a
        // LayoutHeaderToolbarBinding in slot 5.
        includes.setIncludes(0, new String[]{"layout_header_toolbar"},
                new int[]{5},
                new int[]{R.layout.layout_header_toolbar});
        includedLayouts = includes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsWithIndex = sparseIntArray;
        // Slot 2 is not in this table, yet the constructor casts it to ConstraintLayout, so
        // mapBindings finds it by its binding tag.
        sparseIntArray.put(R.id.layoutFront, 3);
        sparseIntArray.put(R.id.layoutBack, 4);
        sparseIntArray.put(R.id.scrollView, 6);
        sparseIntArray.put(R.id.titleName, 7);
        sparseIntArray.put(R.id.edtName, 8);
        sparseIntArray.put(R.id.titlePhone, 9);
        sparseIntArray.put(R.id.edtPhone, 10);
        sparseIntArray.put(R.id.tvErrorName, 11);
        sparseIntArray.put(R.id.titleBirthday, 12);
        sparseIntArray.put(R.id.edtBirthday, 13);
        sparseIntArray.put(R.id.tvTitleAddress, 14);
        sparseIntArray.put(R.id.edtAddress, 15);
        sparseIntArray.put(R.id.radioGroupIDCardNumber, 16);
        sparseIntArray.put(R.id.radioIDCard, 17);
        sparseIntArray.put(R.id.tvSupport, 18);
        sparseIntArray.put(R.id.tvFront, 19);
        sparseIntArray.put(R.id.tvBack, 20);
        sparseIntArray.put(R.id.tvUploadError, 21);
        sparseIntArray.put(R.id.titleIdentityNumber, 22);
        sparseIntArray.put(R.id.edtIdentityNumber, 23);
        // buttonRegister holds the highest index, 24, so the array has 25 slots.
        sparseIntArray.put(R.id.buttonRegister, 24);
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // Own flags are cleared first, then the included toolbar is reset through executeBindingsOn.
        executeBindingsOn(this.toolbarBinding);
    }


    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Reached only when this binding's own flags are 0; the toolbar can still report pending
        // work.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            // The value here is 2 rather than 1, but hasPendingBindings only tests for non-zero, so both read as
            // dirty there.
            this.dirtyFlags = 2;
        }

        // The toolbar is invalidated too, so one call marks both bindings dirty.
        this.toolbarBinding.invalidateAll();

        // Runs after both flags are set, so the scheduled pass sees both as dirty.
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner)
    {
        super.setLifecycleOwner(owner);

        // The toolbar gets the same owner, so both bindings follow one lifecycle.
        this.toolbarBinding.setLifecycleOwner(owner);
    }


    /**
     * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner use toolbarBinding without a null check, so a non-null binding must be
     * passed here.
     */
    public FragmentRegisterKycBindingImpl(DataBindingComponent parent, View v, Button buttonRegister, CardView layoutFront, EditText edtName, TextView tvErrorName, EditText edtPhone, EditText edtBirthday, EditText edtAddress, View radioGroupIDCardNumber, View radioIDCard, LayoutHeaderToolbarBinding toolbarBinding, AppCompatTextView tvUploadError) {
        // Arguments pass through unchanged, in the same order.
        super(parent, v, buttonRegister, layoutFront, edtName, tvErrorName, edtPhone, edtBirthday, edtAddress, radioGroupIDCardNumber, radioIDCard, toolbarBinding, tvUploadError);

    }

    public FragmentRegisterKycBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 slots cover indices 0 to 24, and includedLayouts lets mapBindings place the toolbar
        // binding in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, viewIdsWithIndex));
    }

    private FragmentRegisterKycBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is cast to LayoutHeaderToolbarBinding, not a view, because the include table put
        // a binding object there; the third argument, slot 24, becomes buttonRegister.
        this(bindingComponent,
            root,
            (Button) bindings[24],
            (CardView) bindings[3],
            (EditText) bindings[8],
            (TextView) bindings[10],
            (EditText) bindings[13],
            (EditText) bindings[15],
            (EditText) bindings[23],
            (View) bindings[4],
            (View) bindings[17],
            (com.brivevex.app.databinding.LayoutHeaderToolbarBinding) bindings[5],
            (AppCompatTextView) bindings[21]);
        // Marks the binding dirty before invalidateAll sets 2.
        dirtyFlags = -1L;
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
        // Registered before invalidateAll, so the toolbar's own rebind request is routed through
        // this parent binding.
        setContainedBinding(this.toolbarBinding);
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        // Runs last, after the toolbar field and container are set, since invalidateAll uses the
        // toolbar directly.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }
}
