/*
 * Callbacks from the QR option dialog: scan chosen, upload chosen, or dismissed.
 */
package com.brivevex.app.ui.feature.tabhome.games;

public interface OnChooseOptionQrListener {
    void onScanOptionChosen();
    void onUploadOptionChosen();
    void onDismiss();
}
