/*
 * Binding for a layout with a toolbar, rating bar, text input, image list and buttons. It only
 * looks up views and declares no variables or binding expressions. The static table maps view ids
 * to slots in the array that mapBindings fills, and the private constructor casts those slots into
 * the superclass fields plus two more. The dirty-flag methods keep the rebind cycle working:
 * invalidateAll marks the binding dirty and requests a rebind, executeBindings clears the flag,
 * and hasPendingBindings reports whether it is non-zero.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

public class ActivityAddFanclubBindingImpl extends ActivityAddFanclubBinding {

    /**
     * Ids take slots 1 to 14 and slot 0 is not in the table, so mapBindings is sized at 15 to
     * cover slots 0 through 14.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLifeStyle, 1);
        sViewsWithIds.put(R.id.tvService, 2);
        sViewsWithIds.put(R.id.tvBranch, 3);
        sViewsWithIds.put(R.id.tvErrorBranch, 4);
        sViewsWithIds.put(R.id.rating, 5);
        sViewsWithIds.put(R.id.tvComment, 6);
        sViewsWithIds.put(R.id.edtContent, 7);
        sViewsWithIds.put(R.id.tvErrorReview, 8);
        sViewsWithIds.put(R.id.tvAttachment, 9);
        sViewsWithIds.put(R.id.rvImages, 10);
        sViewsWithIds.put(R.id.layoutButton, 11);
        sViewsWithIds.put(R.id.btnCancel, 12);
        sViewsWithIds.put(R.id.btnSendReview, 13);
        sViewsWithIds.put(R.id.guidelineVertical, 14);
    }

    public long mDirtyFlags;

    public ActivityAddFanclubBindingImpl(DataBindingComponent bindingComponent, View root, TextView tvService, Button cancelButton, ConstraintLayout layoutButton, AppCompatEditText contentEditText, RatingBar rating, RecyclerView imagesRecyclerView, LifeStyleToolbar toolbarLifeStyle, TextView tvBranch, TextView tvErrorReview, TextView tvAttachment) {
        super(bindingComponent, root, tvService, cancelButton, layoutButton, contentEditText, rating, imagesRecyclerView, toolbarLifeStyle, tvBranch, tvErrorReview, tvAttachment);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ActivityAddFanclubBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityAddFanclubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (TextView) bindings[2],
            (Button) bindings[12],
            (ConstraintLayout) bindings[11],
            (AppCompatEditText) bindings[7],
            (RatingBar) bindings[5],
            (RecyclerView) bindings[10],
            (LifeStyleToolbar) bindings[1],
            (TextView) bindings[3],
            (TextView) bindings[8],
            (TextView) bindings[9]);
        // Slots 4 and 13 are not passed to the superclass constructor; they are assigned directly
        // here.
        this.storeErrorTextView = (TextView) bindings[4];
        this.addButton = (Button) bindings[13];
        // invalidateAll right after replaces this with 1 and requests a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
        mDirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value, always reporting success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
