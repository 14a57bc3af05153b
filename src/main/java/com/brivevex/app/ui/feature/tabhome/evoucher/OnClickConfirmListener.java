/*
 * Callback with no arguments, run when a dialog's confirm action is pressed.
 */
package com.brivevex.app.ui.feature.tabhome.evoucher;

public interface OnClickConfirmListener {
    void onConfirm();
}
