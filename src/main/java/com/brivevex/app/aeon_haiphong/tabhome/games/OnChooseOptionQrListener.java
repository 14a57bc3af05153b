/*
 * Callbacks for the QR option dialog's three outcomes: scan, upload or dismiss.
 */
package com.brivevex.app.aeon_haiphong.tabhome.games;

public interface OnChooseOptionQrListener {
    void onScanQr();

    void onUploadQr();

    void onDismiss();
}
