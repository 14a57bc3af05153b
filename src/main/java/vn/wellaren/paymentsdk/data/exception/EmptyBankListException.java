/*
 * Shared failure for an empty bank list, carrying 0 and text_empty_bank_empty. The private
 * constructor makes INSTANCE the single object, so identity comparison works.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class EmptyBankListException extends WellarenException {

    public static final EmptyBankListException INSTANCE = new EmptyBankListException();

    private EmptyBankListException() {
        super(0, null, StringIds.text_empty_bank_empty);
    }
}
