/*
 * Shared, sole instance that carries 0 and the msg_promotion_apply_failure entry. The private
 * constructor prevents other copies, so reference comparison with INSTANCE is enough to recognise
 * it.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class ApplyPromotionFailureException extends WellarenException {

    public static final ApplyPromotionFailureException INSTANCE = new ApplyPromotionFailureException();

    private ApplyPromotionFailureException() {
        super(0, null, StringIds.msg_promotion_apply_failure);
    }
}
