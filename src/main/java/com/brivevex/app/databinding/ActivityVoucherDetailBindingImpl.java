/*
 * Implements the voucher detail binding. The two-argument constructor has mapBindings fill a
 * 19-slot array from viewIds. The private constructor casts twelve slots into the base class
 * fields, clears the root's tag, links the root and calls invalidateAll. dirtyFlags is the only
 * state: invalidateAll sets it to 1 and asks for a rebind, and executeBindings clears it without
 * updating any view.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

public class ActivityVoucherDetailBindingImpl extends ActivityVoucherDetailBinding {

    /**
     * Pending-rebind bits, guarded by the instance lock in every method that touches them.
     */
    public long dirtyFlags;
    /**
     * Maps slots 1 to 18 and is filled once by the static block when the class loads.
     */
    public static final SparseIntArray viewIds;

    /**
     * Passes the views on by position; seven are TextViews and two are Buttons, so swapping two of
     * the same type would still compile.
     */
    public ActivityVoucherDetailBindingImpl(DataBindingComponent component, View view,
                                            Button buttonGiveAwayVoucher,
                                            Button btnUseVoucher, View dashLineHorizontal,
                                            ImageView ivVoucherLogo,
                                            LifeStyleToolbar toolbarLifeStyle,
                                            TextView tvVoucherTitle, TextView tvTimeExpiredVoucher,
                                            TextView tvVoucherUsedPerTotal,
                                            TextView tvVoucherSaleContent,
                                            TextView tvDescription, TextView tvTermsOfUse,
                                            WebView wvVoucherTermsOfUse) {
        super(component, view,
                buttonGiveAwayVoucher,
                btnUseVoucher,
                dashLineHorizontal,
                ivVoucherLogo,
                toolbarLifeStyle,
                tvVoucherTitle,
                tvTimeExpiredVoucher,
                tvVoucherUsedPerTotal,
                tvVoucherSaleContent,
                tvDescription,
                tvTermsOfUse,
                wvVoucherTermsOfUse);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the bits; no view values are written.
            dirtyFlags = 0;
        }
    }

    /**
     * Reports true while any bit of dirtyFlags is set, including after invalidateAll leaves it at 1.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarLifeStyle, 1);
        viewIds.put(R.id.ivVoucherLogo, 2);
        viewIds.put(R.id.infoVoucherLayout, 3);
        viewIds.put(R.id.tvVoucherTitle, 4);
        viewIds.put(R.id.ivTimeExpiredVoucher, 5);
        viewIds.put(R.id.tvTimeExpiredVoucher, 6);
        viewIds.put(R.id.dashLineHorizontal, 7);
        viewIds.put(R.id.tvVoucherUsedPerTotal, 8);
        viewIds.put(R.id.tvVoucherSaleContent, 9);
        viewIds.put(R.id.descriptionLayout, 10);
        viewIds.put(R.id.tvDescription, 11);
        viewIds.put(R.id.tvVoucherDescription, 12);
        viewIds.put(R.id.tvTermsOfUse, 13);
        viewIds.put(R.id.tvVoucherTermsOfUse, 14);
        viewIds.put(R.id.wvVoucherTermsOfUse, 15);
        viewIds.put(R.id.guideline6, 16);
        viewIds.put(R.id.buttonGiveAwayVoucher, 17);
        viewIds.put(R.id.btnUseVoucher, 18);
    }

    public ActivityVoucherDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is one more than the highest slot, 18 for btnUseVoucher.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewIds));
    }

    private ActivityVoucherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot matches the parameter of the same name, for example buttonGiveAwayVoucher (17)
        // and wvVoucherTermsOfUse (15). infoVoucherLayout (3), ivTimeExpiredVoucher (5),
        // descriptionLayout (10), tvVoucherDescription (12), tvVoucherTermsOfUse (14) and
        // guideline6 (16) are found but not passed on.
        this(bindingComponent,
            root,
            (Button) bindings[17],
            (Button) bindings[18],
            (View) bindings[7],
            (ImageView) bindings[2],
            (LifeStyleToolbar) bindings[1],
            (TextView) bindings[4],
            (TextView) bindings[6],
            (TextView) bindings[8],
            (TextView) bindings[9],
            (TextView) bindings[11],
            (TextView) bindings[13],
            (WebView) bindings[15]);
        // Set once the delegating constructor returns; invalidateAll below lowers it to 1.
        dirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Links this binding to the root so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value, storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
