/*
 * Opens the e-voucher detail for the voucher bound to a row when that row is clicked, going
 * through the fragment held by the adapter's directoryListener.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view;

import android.view.View;

import com.brivevex.app.network.redeem.model.PointSystemVoucher;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view.DirectoryFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view.DirectoryFragmentListener;

public final class VoucherClickListener implements View.OnClickListener {
    public final RedeemVoucherAdapter.CustomViewHolder holder;
    public final PointSystemVoucher voucher;

    public VoucherClickListener(RedeemVoucherAdapter.CustomViewHolder holder, PointSystemVoucher voucher) {
        this.holder = holder;
        this.voucher = voucher;
    }

    @Override
    public final void onClick(View v) {
        // The listener is fetched at click time rather than at bind time; while it is unset, the
        // click is ignored.
        DirectoryFragmentListener directoryListener = holder.adapter.directoryListener;
        if (directoryListener == null) return;
        DirectoryFragment.callShowEVoucherDetail(
                directoryListener.fragment, voucher);
    }
}
