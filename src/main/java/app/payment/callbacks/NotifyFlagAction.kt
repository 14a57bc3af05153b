/*
 * Pushes true into the fragment's voucher subject each time it is invoked, with no other effect.
 */
package app.payment.callbacks

import app.payment.confirm.PaymentConfirmFragment
import kotlin.jvm.internal.Lambda

class NotifyFlagAction(
    val fragment: PaymentConfirmFragment
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.voucherSubject.onNext(true)
    }
}
