/*
 * Binds the target-card item layout without writing any data to its views. The public constructor
 * has mapBindings collect the root and the fifteen ids in sViewsWithIds into a 16-slot array. The
 * private constructor casts slots 1 to 15 into the view arguments, and the field-taking
 * constructor forwards them to the base class. After construction the binding only tracks whether
 * a rebind is pending, through mDirtyFlags under the instance lock: invalidateAll raises it and
 * requests a rebind, and executeBindings lowers it without touching any view.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.lifeStype.challenge.custom_views.ChallengeProgressBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemTargetBindingImpl extends ItemTargetBinding {

    // View ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0 means nothing is pending, and invalidateAll sets it to 1. Within this class it is only read or
     * written inside synchronized (this), even though the field is public.
     */
    public long mDirtyFlags;

    static {
        // Indexes start at 1 because mapBindings keeps slot 0 for the root view; the highest index
        // here, 15, is why the array size passed below is 16.
        sViewsWithIds.put(R.id.targetBody, 1);
        sViewsWithIds.put(R.id.viewTarget, 2);
        sViewsWithIds.put(R.id.txtViewTarget, 3);
        sViewsWithIds.put(R.id.ivState, 4);
        sViewsWithIds.put(R.id.tvTargetName, 5);
        sViewsWithIds.put(R.id.tvTargetStatus, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.tvTargetDuration, 8);
        sViewsWithIds.put(R.id.tvTargetVoucher, 9);
        sViewsWithIds.put(R.id.rvChildTargets, 10);
        sViewsWithIds.put(R.id.tvSentImages, 11);
        sViewsWithIds.put(R.id.rvSentImages, 12);
        sViewsWithIds.put(R.id.tvImage, 13);
        sViewsWithIds.put(R.id.rvImages, 14);
        sViewsWithIds.put(R.id.btnSendImages, 15);
    }

    // Clears the dirty flags
    @Override
    public final void executeBindings() {
        // Taking the same lock as hasPendingBindings and invalidateAll means a clear that races
        // with an invalidate leaves the flag wholly in one state or the other.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether bindings are still pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, not only the 1 that invalidateAll writes.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind is called after the lock is released, so the base class schedules the
        // rebind without this binding's monitor held.
        requestRebind();
    }

    public ItemTargetBindingImpl(DataBindingComponent bindingComponent, View root_, AppCompatTextView btnSendImages,
            CircleImageView ivState, ChallengeProgressBarView progress, RecyclerView rvChildTargets,
            RecyclerView rvImages, RecyclerView rvSentImages, CardView targetBody, AppCompatTextView tvImage,
            AppCompatTextView tvSentImages, AppCompatTextView tvTargetDuration, AppCompatTextView tvTargetName,
            AppCompatTextView tvTargetStatus, AppCompatTextView tvTargetVoucher, TextView txtViewTarget,
            LinearLayoutCompat viewTarget) {
        // Forwards the component, the root and all fifteen mapped views unchanged to
        // ItemTargetBinding.
        super(bindingComponent, root_, btnSendImages, ivState, progress, rvChildTargets, rvImages, rvSentImages,
                targetBody, tvImage, tvSentImages, tvTargetDuration, tvTargetName, tvTargetStatus, tvTargetVoucher,
                txtViewTarget, viewTarget);
    }

    public ItemTargetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is one slot for the root plus indexes 1 to 15 from sViewsWithIds; the null argument
        // means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ItemTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that index in the layout, or construction fails
        // with a ClassCastException. For example, slot 15 comes from R.id.btnSendImages and
        // becomes the btnSendImages argument.
        this(bindingComponent,
            root,
            (AppCompatTextView) bindings[15],
            (CircleImageView) bindings[4],
            (ChallengeProgressBarView) bindings[7],
            (RecyclerView) bindings[10],
            (RecyclerView) bindings[14],
            (RecyclerView) bindings[12],
            (CardView) bindings[1],
            (AppCompatTextView) bindings[13],
            (AppCompatTextView) bindings[11],
            (AppCompatTextView) bindings[8],
            (AppCompatTextView) bindings[5],
            (AppCompatTextView) bindings[6],
            (AppCompatTextView) bindings[9],
            (TextView) bindings[3],
            (LinearLayoutCompat) bindings[2]);
        mDirtyFlags = -1L;
        // setRootTag stores this binding on the root view so it can be found from that view again;
        // it runs before invalidateAll so the rebind it requests belongs to a fully built object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no field change needs a rebind.
        return false;
    }
}
