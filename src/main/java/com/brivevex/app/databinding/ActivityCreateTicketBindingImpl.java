/*
 * Builds the create-ticket binding, whose layout includes voc_ticket_guest_info_view as a nested
 * binding in slot 2. The constructor maps 14 slots, passes them to the parent, clears the binding
 * tags on the content layout and the root, and links the nested binding as a contained child.
 * Pending state, invalidation, binding execution and the lifecycle owner are all forwarded to the
 * nested binding, so the guest-info part is rebound together with this screen.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;


import com.brivevex.app.R;

public class ActivityCreateTicketBindingImpl extends ActivityCreateTicketBinding {

    /**
     * Slot 2 is filled by the included guest-info layout instead of a plain view. The 14 matches
     * the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include is looked up under the view in slot 0 and stored in slot 2 as a
        // VocTicketGuestInfoViewBinding rather than a plain View.
        sIncludes.setIncludes(0, new String[] {"voc_ticket_guest_info_view"}
            , new int[] {2}
            , new int[] {R.layout.voc_ticket_guest_info_view});
        // Only slots 3 to 13 are listed. Slot 0 is the root and slot 2 the include, and slot 1 is
        // found by its binding tag, which the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLifeStyle, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.edtTitle, 5);
        sViewsWithIds.put(R.id.tvErrorTitle, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
        sViewsWithIds.put(R.id.edtContent, 8);
        sViewsWithIds.put(R.id.tvErrorContent, 9);
        sViewsWithIds.put(R.id.tvMedia, 10);
        sViewsWithIds.put(R.id.rvImages, 11);
        sViewsWithIds.put(R.id.bottomView, 12);
        sViewsWithIds.put(R.id.tvCreate, 13);
    }
    /**
     * A value of -1 sets every bit, so hasPendingBindings reports pending work from construction on.
     */
    public long mDirtyFlags = -1L;

    public ActivityCreateTicketBindingImpl(View root) {
        // No DataBindingComponent is passed, and 14 covers slots 0 to 13.
        this(root, ViewDataBinding.mapBindings(null, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCreateTicketBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (com.brivevex.app.databinding.VocTicketGuestInfoViewBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.brivevex.app.common.view.LifeStyleToolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The binding tag was needed only for mapping; clearing it leaves the view's tag null for
        // app code.
        this.contentLayout.setTag(null);
        // Links the included layout's binding back to this one.
        if (this.guestInfoView != null) {
            setContainedBinding(guestInfoView);
        }
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // setRootTag and invalidateAll run last, so every field is assigned before requestRebind is reached.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(guestInfoView);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (guestInfoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2L is nonzero, and nonzero is all that hasPendingBindings tests.
                mDirtyFlags = 0x2L;
        }
        guestInfoView.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        guestInfoView.setLifecycleOwner(lifecycleOwner);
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
