/*
 * Single shared failure built with 0 and the text_app2app_not_installed entry. Its private
 * constructor keeps INSTANCE the only object, so callers can compare it by identity.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class AppUnsupportedException extends WellarenException {

    public static final AppUnsupportedException INSTANCE = new AppUnsupportedException();

    private AppUnsupportedException() {
        super(0, null, StringIds.text_app2app_not_installed);
    }
}
