/*
 * Sole instance holding 0 and the text_empty_app2app_empty entry. With the constructor private,
 * INSTANCE is the only object and can be matched by reference.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class EmptyAppListException extends WellarenException {

    public static final EmptyAppListException INSTANCE = new EmptyAppListException();

    private EmptyAppListException() {
        super(0, null, StringIds.text_empty_app2app_empty);
    }
}
