/*
 * Wraps an inflated list tree rooted at a ConstraintLayout. It maps nine ids into a ten-slot array
 * and forwards seven views, including the root, to the FragMyreviewBinding superclass.
 * Construction ends by clearing the tag of the inherited rootLayout, recording this binding on the
 * root view and marking everything dirty. The dirtyFlags field then carries the pending state
 * between invalidateAll, executeBindings and hasPendingBindings.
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

public class FragMyreviewBindingImpl extends FragMyreviewBinding {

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

    public FragMyreviewBindingImpl(View view) {
        // 10 slots: 0 for the root and 1 to 9 from viewIdIndices; no component is passed.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewIdIndices));
    }

    private FragMyreviewBindingImpl(View view, Object[] bindings) {
        // The superclass gets edtKeyword (1), ivSorting (4), the root (0), layoutNoDataRv (7),
        // rvReview (6), srl_review_list (5) and tvCategory (3), in that order.
        super(null, view, (EditText) bindings[1], (ImageView) bindings[4],
                (ConstraintLayout) bindings[0], (LinearLayout) bindings[7],
                (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5],
                (TextView) bindings[3]);
        // Views without a field of their own; the casts still check their types.
        ImageView imageView3 = (ImageView) bindings[2];
        ImageView ivNodatas = (ImageView) bindings[8];
        TextView tvNos = (TextView) bindings[9];
        this.dirtyFlags = -1;
        // rootLayout is inherited; its tag is cleared before setRootTag records this binding on
        // view.
        this.rootLayout.setTag(null);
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
