/*
 * Routes a click on a voucher to redeem to one of the adapter's fragments, with the clicked view
 * and the bound voucher. The row goes to fragment's redeemItemClickListener; anything else goes to
 * secondFragment's assignVoucherItemClickListener, the handler the available-voucher listener also
 * uses.
 */
package listeners;

import android.view.View;

import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.adapter.ListRedeemWAONVoucherAdapter;

/**
 * Clicks on a WAON voucher to redeem: mode 0 is the row (show the voucher), mode 1 its redeem
 * button.
 */
public final class RedeemVoucherClickListener implements View.OnClickListener {
    private final ListRedeemWAONVoucherAdapter adapter;
    private final WAONVoucher voucher;
    private final int mode;

    public RedeemVoucherClickListener(ListRedeemWAONVoucherAdapter adapter, WAONVoucher voucher, int mode) {
        this.adapter = adapter;
        this.voucher = voucher;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 0 takes the else branch.
        if (mode == 0) {
            adapter.fragment.redeemItemClickListener(view, voucher);
        } else {
            adapter.secondFragment.assignVoucherItemClickListener(view, voucher);
        }
    }
}
