/*
 * Concrete binding over a 36-slot view array: slot 0 is the root ConstraintLayout, and
 * sViewsWithIds places 35 ids in slots 1 to 35. The private constructor passes 24 of those views
 * to the superclass in its parameter order, casts 11 more only as a type check, then clears the
 * root tag and marks everything dirty. Binding itself writes no views; the methods only set, read
 * and clear mDirtyFlags under the object lock.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

public class FragmentMembershipInfoBindingImpl extends FragmentMembershipInfoBinding  {

    /**
     * Each id maps to one array slot. The largest slot, 35, must stay below the count of 36 given
     * to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBgCardInfo, 1);
        sViewsWithIds.put(R.id.toolbarLifeStyle, 2);
        sViewsWithIds.put(R.id.lLayoutWaon, 3);
        sViewsWithIds.put(R.id.tvWellcome, 4);
        sViewsWithIds.put(R.id.tvNameWaon, 5);
        sViewsWithIds.put(R.id.ivPointIcon, 6);
        sViewsWithIds.put(R.id.layoutText, 7);
        sViewsWithIds.put(R.id.tvPoint, 8);
        sViewsWithIds.put(R.id.tvPointTime, 9);
        sViewsWithIds.put(R.id.tvPointDescription, 10);
        sViewsWithIds.put(R.id.ivNextWaon, 11);
        sViewsWithIds.put(R.id.consLayoutWaon, 12);
        sViewsWithIds.put(R.id.containerWaon, 13);
        sViewsWithIds.put(R.id.ivBarcodeWaon, 14);
        sViewsWithIds.put(R.id.tvNumberBarcodeWaon, 15);
        sViewsWithIds.put(R.id.tvExpiredCoinWaon, 16);
        sViewsWithIds.put(R.id.guidelineTopWaon, 17);
        sViewsWithIds.put(R.id.guidelineBottomWaon, 18);
        sViewsWithIds.put(R.id.consLayoutMemberShip, 19);
        sViewsWithIds.put(R.id.container, 20);
        sViewsWithIds.put(R.id.ivQrCode, 21);
        sViewsWithIds.put(R.id.ivBarcode, 22);
        sViewsWithIds.put(R.id.tvNumberBarcode, 23);
        sViewsWithIds.put(R.id.tvExpiredCoin, 24);
        sViewsWithIds.put(R.id.ivCardInfo, 25);
        sViewsWithIds.put(R.id.iv_sliver, 26);
        sViewsWithIds.put(R.id.tvCard, 27);
        sViewsWithIds.put(R.id.tvUserName, 28);
        sViewsWithIds.put(R.id.viewCoin, 29);
        sViewsWithIds.put(R.id.icCoin, 30);
        sViewsWithIds.put(R.id.tvNumberCoin, 31);
        sViewsWithIds.put(R.id.guidelineTop, 32);
        sViewsWithIds.put(R.id.guidelineCenter, 33);
        sViewsWithIds.put(R.id.guidelineBottom, 34);
        sViewsWithIds.put(R.id.rvItems, 35);
    }

    /**
     * Every bit is set at start, so hasPendingBindings reports true until executeBindings clears the flags.
     */
    public long mDirtyFlags = -1L;

    public FragmentMembershipInfoBindingImpl(View root) {
        // 36 is one slot for the root plus 35 for the ids.
        this(root, ViewDataBinding.mapBindings(null, root, 36, null, sViewsWithIds));
    }

    private FragmentMembershipInfoBindingImpl(View root, Object[] bindings) {
        // Arguments go in the superclass parameter order, not by slot: the first is
        // consLayoutMemberShip from slot 19, and the second is containerWaon from slot 13 as
        // AppCompatImageView. Some ids are cast to broad or unlike types, such as ivBgCardInfo in
        // slot 1 as View and viewCoin in slot 29 as LinearLayout. The layout must hold views of
        // those types, or the cast throws ClassCastException.
        super(null, root, (ConstraintLayout) bindings[19], (AppCompatImageView) bindings[13],
                (ImageView) bindings[30], (ImageView) bindings[22], (ImageView) bindings[14],
                (View) bindings[1], (View) bindings[25], (ImageView) bindings[11],
                (ImageView) bindings[21], (View) bindings[26], (LinearLayout) bindings[3],
                (RecyclerView) bindings[35], (LifeStyleToolbar) bindings[2], (TextView) bindings[27],
                (TextView) bindings[24], (TextView) bindings[16], (TextView) bindings[5],
                (TextView) bindings[23], (TextView) bindings[15], (TextView) bindings[31],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[28],
                (LinearLayout) bindings[29]);
        // Views the binding keeps no field for; cast only to check their type
        ConstraintLayout consLayoutWaon = (ConstraintLayout) bindings[12];
        // Slot 20, id container, is cast to AppCompatImageView, the same type given to
        // containerWaon in slot 13.
        AppCompatImageView container = (AppCompatImageView) bindings[20];
        Guideline guidelineBottom = (Guideline) bindings[34];
        Guideline guidelineBottomWaon = (Guideline) bindings[18];
        Guideline guidelineCenter = (Guideline) bindings[33];
        Guideline guidelineTop = (Guideline) bindings[32];
        Guideline guidelineTopWaon = (Guideline) bindings[17];
        ImageView ivPointIcon = (ImageView) bindings[6];
        LinearLayout layoutText = (LinearLayout) bindings[7];
        TextView tvPointDescription = (TextView) bindings[10];
        TextView tvWellcome = (TextView) bindings[4];
        ConstraintLayout cons = (ConstraintLayout) bindings[0];
        // Clears the tag that inflation put on the root so that setRootTag can link this binding
        // to the root view.
        cons.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, which reaches executeBindings.
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use to write them.
     */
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
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view receives a value here.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set while nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }
}
