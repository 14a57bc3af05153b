/*
 * Callbacks from the voucher dialogs: a code check with its tab type, and confirmation to use a
 * code.
 */
package com.brivevex.app.aeon_haiphong.tabhome.evoucher;

public interface OnClickConfirmListener {
    public void onClickCheckCode(int type, String code);

    public void onClickConfirmUseCode();
}
