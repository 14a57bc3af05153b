/*
 * Sole instance that, unlike most siblings, takes its message from the core module's Android
 * R.string.py_text_message_error_default resource, with value 0. Only INSTANCE exists.
 */
package vn.wellaren.paymentsdk.data.exception;

import vn.wellaren.core.R;
import vn.wellaren.model.WellarenException;

public final class InternalUnsupportedException extends WellarenException {

    public static final InternalUnsupportedException INSTANCE = new InternalUnsupportedException();

    private InternalUnsupportedException() {
        super(0, null, R.string.py_text_message_error_default);
    }
}
