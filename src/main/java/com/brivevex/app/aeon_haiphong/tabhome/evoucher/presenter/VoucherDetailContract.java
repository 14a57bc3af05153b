/*
 * Declares view callbacks for a voucher code check's success or failure result, with no presenter.
 */
package com.brivevex.app.aeon_haiphong.tabhome.evoucher.presenter;

public interface VoucherDetailContract {

    interface Voucher_View {
        void checkVoucherCodeSuccess(Object response);

        void checkVoucherCodeFail(Object response);
    }
}
