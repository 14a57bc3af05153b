/*
 * Routes a click on an available voucher to one of two fragments held by the adapter. It passes
 * the clicked view and the voucher bound at construction, and keeps no state beyond those fixed
 * values.
 */
package listeners;

import android.view.View;

import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.adapter.ListAvailableWAONVoucherAdapter;

/**
 * Clicks on an available WAON voucher: mode 0 is the row (show the voucher), mode 1 its exchange
 * button.
 */
public final class AvailableVoucherClickListener implements View.OnClickListener {
    private final ListAvailableWAONVoucherAdapter adapter;
    private final WAONVoucher voucher;
    private final int mode;

    public AvailableVoucherClickListener(ListAvailableWAONVoucherAdapter adapter, WAONVoucher voucher, int mode) {
        this.adapter = adapter;
        this.voucher = voucher;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Only mode 0 goes to fragment; every other mode, not just 1, goes to secondFragment.
        if (mode == 0) {
            adapter.fragment.availableItemClickListener(view, voucher);
        } else {
            adapter.secondFragment.assignVoucherItemClickListener(view, voucher);
        }
    }
}
