/*
 * Single-method callback that passes a message string to whoever handles the OK click.
 */
package com.brivevex.app.ui.feature.tabhome.parking;

public interface OnConfirmDialogListener {
    void onClickOk(String message);
}
