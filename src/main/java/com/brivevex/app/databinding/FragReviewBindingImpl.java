/*
 * Wraps an inflated list tree rooted at a ConstraintLayout for FragReviewBinding. It maps nine ids
 * into a ten-slot array and forwards seven views, the root among them, to the superclass. The
 * constructor then clears a tag, records the binding and marks it dirty. Afterwards, the
 * dirtyFlags field, guarded by the instance lock, is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;

public class FragReviewBindingImpl extends FragReviewBinding {

    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.edtKeyword, 1);
        sparseIntArray.put(R.id.imageView3, 2);
        sparseIntArray.put(R.id.tvCategory, 3);
        sparseIntArray.put(R.id.ivSorting, 4);
        sparseIntArray.put(R.id.srl_review_list, 5);
        sparseIntArray.put(R.id.rvReview, 6);
        sparseIntArray.put(R.id.layoutNoDataRv, 7);
        sparseIntArray.put(R.id.ivNodatas, 8);
        sparseIntArray.put(R.id.tvNos, 9);
    }

    public FragReviewBindingImpl(View view) {
        // Ten slots: the root in 0 and the nine ids of viewIdIndices in 1 to 9; the component
        // argument is null.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewIdIndices));
    }

    private FragReviewBindingImpl(View view, Object[] bindings) {
        // Order follows the superclass parameters: edtKeyword (1), ivSorting (4), the root (0),
        // layoutNoDataRv (7), rvReview (6), srl_review_list (5), tvCategory (3).
        super(null, view, (EditText) bindings[1], (ImageView) bindings[4],
                (ConstraintLayout) bindings[0], (LinearLayout) bindings[7],
                (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5],
                (TextView) bindings[3]);
        // Views without a field of their own; the casts still check their types.
        ImageView imageView3 = (ImageView) bindings[2];
        ImageView ivNodatas = (ImageView) bindings[8];
        TextView tvNos = (TextView) bindings[9];
        // -1 marks every bit dirty. The invalidateAll call soon overwrites it with 1, which is
        // still nonzero, so a rebind stays pending until executeBindings.
        this.dirtyFlags = -1;
        // The inherited layoutRoot's tag is cleared first; setRootTag then ties view to this
        // binding.
        this.layoutRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
