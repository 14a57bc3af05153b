package listeners;

import android.view.View;

import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.adapter.ListWAONVoucherAdapter;

/**
 * Row click of a WAON voucher list: hands the voucher to the adapter's listener. Mode 0 is a row
 * of the available list, mode 1 of the used list; both open the voucher.
 */
public final class VoucherClickListener implements View.OnClickListener {
    private final ListWAONVoucherAdapter adapter;
    private final WAONVoucher item;
    private final int mode;

    public VoucherClickListener(ListWAONVoucherAdapter adapter, WAONVoucher item, int mode) {
        this.adapter = adapter;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        ((ListWAONVoucherAdapter.VoucherItemClickListener) adapter.voucherItemClickListener).voucherItemClickListener(view, item);
    }
}
