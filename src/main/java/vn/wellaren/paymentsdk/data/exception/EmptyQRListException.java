/*
 * Single instance holding 0 and the text_empty_qr_empty entry. Because the constructor is private,
 * INSTANCE is the only object and reference checks identify it.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class EmptyQRListException extends WellarenException {

    public static final EmptyQRListException INSTANCE = new EmptyQRListException();

    private EmptyQRListException() {
        super(0, null, StringIds.text_empty_qr_empty);
    }
}
