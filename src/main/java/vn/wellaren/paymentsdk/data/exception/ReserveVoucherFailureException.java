/*
 * Sole instance that passes 0 for both numeric arguments, so unlike its siblings it carries no
 * message entry. Only INSTANCE exists.
 */
package vn.wellaren.paymentsdk.data.exception;

import vn.wellaren.model.WellarenException;

public final class ReserveVoucherFailureException extends WellarenException {

    public static final ReserveVoucherFailureException INSTANCE = new ReserveVoucherFailureException();

    private ReserveVoucherFailureException() {
        super(0, null, 0);
    }
}
