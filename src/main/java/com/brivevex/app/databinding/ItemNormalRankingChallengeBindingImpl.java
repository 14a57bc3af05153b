/*
 * Wires four views of a ranking row, an avatar image and three text views, to the superclass with
 * no bound variables. viewIds tells mapBindings which array slot each id fills, and the
 * constructor casts the slots in the superclass's argument order. Binding is a flag cycle only:
 * invalidateAll sets the flag and requests a rebind, and executeBindings clears it.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of item_normal_ranking_challenge.xml; the layout declares no variables. */
public class ItemNormalRankingChallengeBindingImpl extends ItemNormalRankingChallengeBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivRankingAvatar, 2);
        viewIds.put(R.id.tvRankingName, 3);
        // Slot numbers do not follow the put order: the number view fills slot 1, so bindings[1]
        // is the third view argument to the superclass.
        viewIds.put(R.id.tvRankingNumber, 1);
        viewIds.put(R.id.tvRankingPoint, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemNormalRankingChallengeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ItemNormalRankingChallengeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (ImageView) bindings[2],
              (TextView) bindings[3],
              (TextView) bindings[1],
              (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id, ignores the value and reports it as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
