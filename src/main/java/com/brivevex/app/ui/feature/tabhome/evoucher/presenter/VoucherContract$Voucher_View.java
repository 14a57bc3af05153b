/*
 * Callbacks through which a voucher-code check reports failure or success, each with an untyped
 * result.
 */
package com.brivevex.app.ui.feature.tabhome.evoucher.presenter;

public interface VoucherContract$Voucher_View {
    void checkVoucherCodeFail(Object obj);

    void checkVoucherCodeSuccess(Object obj);
}
