/*
 * Pairs a voucher code check request with the view callbacks that receive its success or failure
 * response.
 */
package com.brivevex.app.aeon_haiphong.tabhome.evoucher.presenter;

public interface VoucherContract {

    interface Voucher_View {
        void checkVoucherCodeSuccess(Object response);

        void checkVoucherCodeFail(Object response);
    }

    interface Voucher_Presenter {
        void checkVoucherCode(String voucherCode, int voucherGroupId);
    }
}
