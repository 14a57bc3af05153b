/*
 * Binds the member-code entry screen, whose root ScrollView holds a card containing the included
 * header toolbar. The two-argument constructor maps seventeen slots using the include and id
 * tables and routes them through the private constructor into the public one. It then sets the
 * dirty flag, clears the card's lookup tag, links the toolbar binding as a child, tags the root
 * and requests a first rebind. Afterwards, invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings act on this binding's flag and then on the toolbar binding.
 */
package com.brivevex.app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;


import com.brivevex.app.R;

public class FragmentEnterMemberCodeBindingImpl extends FragmentEnterMemberCodeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // 17 matches the size of the bindings array built in the two-argument constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // the header toolbar layout is included at binding index 2, inside the card (binding 1)
        sIncludes.setIncludes(1, new String[]{"layout_header_toolbar"}, new int[]{2}, new int[]{R.layout.layout_header_toolbar});
    }
    /**
     * Fills slots 3 to 16. Slot 0 is the root ScrollView, slot 1 the card (found by its tag) and
     * slot 2 the toolbar include; layoutContainer (3) and guideline4 (14) are mapped but go to no
     * field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContainer, 3);
        sViewsWithIds.put(R.id.layoutTop, 4);
        sViewsWithIds.put(R.id.btnBack, 5);
        sViewsWithIds.put(R.id.textViewTimer, 6);
        sViewsWithIds.put(R.id.etFirstCode, 7);
        sViewsWithIds.put(R.id.etSecondCode, 8);
        sViewsWithIds.put(R.id.etThirdCode, 9);
        sViewsWithIds.put(R.id.etFourCode, 10);
        sViewsWithIds.put(R.id.etFifthCode, 11);
        sViewsWithIds.put(R.id.etSixthCode, 12);
        sViewsWithIds.put(R.id.tvErrorOTP, 13);
        sViewsWithIds.put(R.id.guideline4, 14);
        sViewsWithIds.put(R.id.buttonReSend, 15);
        sViewsWithIds.put(R.id.buttonConfirm, 16);
    }

    /**
     * Only the base constructor runs here; the include link, the root tag and the first
     * invalidation come from the two-argument path.
     */
    public FragmentEnterMemberCodeBindingImpl(DataBindingComponent bindingComponent, View root
            , ImageView btnBack
            , Button buttonReSend
            , Button buttonConfirm
            , CardView cardView
            , EditText etFirstCode
            , EditText etSecondCode
            , EditText etThirdCode
            , EditText etFourthCode
            , EditText etFifthCode
            , EditText etSixthCode
            , LinearLayout layoutTop
            , ScrollView scrollContainer
            , TextView tvErrorOtp
            , LayoutHeaderToolbarBinding layoutToolbar
            , TextView textViewTimer
            ) {
        super(bindingComponent, root, btnBack, buttonReSend, buttonConfirm, cardView, etFirstCode, etSecondCode,
                etThirdCode, etFourthCode, etFifthCode, etSixthCode, layoutTop, scrollContainer, tvErrorOtp,
                layoutToolbar, textViewTimer);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The bit set here is 0x2 rather than 0x1; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        // A full invalidation also marks the toolbar dirty, so both rebind on the same pass.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending even when this binding's own flag is clear.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that the toolbar binding follows this lifecycle too.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work; this binding writes no views itself.
        executeBindingsOn(layoutToolbar);
    }

    // pending rebind flags
    public long mDirtyFlags;

    public FragmentEnterMemberCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 slots are the root, the card, the toolbar binding and fourteen ids in slots 3 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentEnterMemberCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes scrollContainer, and slot 2 holds a binding object, cast to
        // LayoutHeaderToolbarBinding for layoutToolbar.
        this(bindingComponent,
            root,
            (ImageView) bindings[5],
            (Button) bindings[15],
            (Button) bindings[16],
            (androidx.cardview.widget.CardView) bindings[1],
            (android.widget.EditText) bindings[11],
            (android.widget.EditText) bindings[7],
            (android.widget.EditText) bindings[10],
            (android.widget.EditText) bindings[8],
            (android.widget.EditText) bindings[12],
            (android.widget.EditText) bindings[9],
            (LinearLayout) bindings[4],
            (android.widget.ScrollView) bindings[0],
            (android.widget.TextView) bindings[13],
            (com.brivevex.app.databinding.LayoutHeaderToolbarBinding) bindings[2],
            (TextView) bindings[6]);
        // mDirtyFlags has no initializer, so it is 0 until here; -1 is then replaced by 0x2 in
        // invalidateAll.
        mDirtyFlags = -1L;
        this.cardView.setTag(null);
        // Links the toolbar as a child so that its rebind requests go through this binding.
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No field is observed, so a change report never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
