package app.pay.ui

import app.payment.transfer.PayTransferFragment as PaymentProgressFragment

/**
 * Each call pushes one true value into clickSubject.
 */
class EmitRefreshSignal(val fragment: PaymentProgressFragment) : () -> Unit {

    override fun invoke() {
        fragment.clickSubject.onNext(true)
    }
}
