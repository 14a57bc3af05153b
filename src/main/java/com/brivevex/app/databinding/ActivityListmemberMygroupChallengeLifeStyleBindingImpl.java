/*
 * Concrete binding for the challenge member list layout. The id map places the toolbar, a
 * container and the RecyclerView at slots 1 to 3. The library fills a 4-slot array from the root,
 * and the private constructor casts two of those slots into the parent's fields. The dirty flag
 * only marks a requested rebind.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

public class ActivityListmemberMygroupChallengeLifeStyleBindingImpl extends ActivityListmemberMygroupChallengeLifeStyleBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * -1 until invalidateAll in the constructor sets 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.toolbarLifeStyle, 1);
        viewIdMap.put(R.id.c_layout, 2);
        viewIdMap.put(R.id.rvPersonalRank, 3);
    }

    public ActivityListmemberMygroupChallengeLifeStyleBindingImpl(View root) {
        // 4 slots: the root at 0 plus mapped slots 1 to 3. Slot 2 is filled but passed to no
        // field.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private ActivityListmemberMygroupChallengeLifeStyleBindingImpl(View root, Object[] bindings) {
        // Slot 3 goes first because the parent takes the RecyclerView before the toolbar.
        super(null, root, (RecyclerView) bindings[3]
            , (LifeStyleToolbar) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
