/*
 * Re-enables the confirm fragment's buttons when invoked and always reports true to its caller.
 */
package app.payment.callbacks

import app.payment.confirm.PaymentConfirmFragment

class DismissDialogAction(private val dialog: PaymentConfirmFragment) : Function0<Boolean> {

    override fun invoke(): Boolean {
        dialog.enableButtons()
        return true
    }
}
