/*
 * Fills the department layout's fields from a root view and keeps a single dirty flag with nothing
 * to bind. The public constructor maps seven slots, and the private one casts them into the base
 * fields. It then clears the root's lookup tag, tags the root with this binding and requests a
 * first rebind.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brivevex.app.R;

public class FragmentDepartmentCommonBindingImpl extends FragmentDepartmentCommonBinding  {

    /**
     * Slot 0 is the root ConstraintLayout; these ids take slots 1 to 6, and only slots 2, 4, 5 and
     * 6 reach fields.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.wvSystemStores, 2);
        sViewsWithIds.put(R.id.imageView7, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.swipeRefresh, 5);
        sViewsWithIds.put(R.id.rvTenant, 6);
    }

    public FragmentDepartmentCommonBindingImpl(View root) {
        // 7 slots are the root plus the six ids in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }
    // the views are looked up once before the base constructor runs
    private FragmentDepartmentCommonBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.webkit.WebView) bindings[2]
            );
        // type checks for views that have no field
        androidx.appcompat.widget.AppCompatImageView container = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        android.widget.ImageView imageView7 = (android.widget.ImageView) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag, cleared just above, was needed only for the lookup; setRootTag
        // then stores this binding on the root so it can be found from the view.
        setRootTag(root);
        // The field initializer's all-ones value has already run after super returned; this call
        // narrows it to 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only clears the flag; no view is written because nothing is bound.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // pending rebind flags
    public long mDirtyFlags = 0xffffffffffffffffL;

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
