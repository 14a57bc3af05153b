/*
 * Shared single-argument mappers chosen by variant. FEES wraps a list in BankFeesState, VALIDITY
 * turns a Boolean into VALID or INVALID, ERROR maps any Throwable to ERROR, and CARD_NUMBER strips
 * spaces. Every variant from 3 up takes the card-number branch.
 */
package payment.installment

import app.payment.state2.BankFeesState
import app.payment.state2.ExpiryStatus
import kotlin.jvm.internal.Lambda

class PaymentMapper(arity: Int, val variant: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    companion object {
        @JvmField
        val FEES = PaymentMapper(1, 0)

        @JvmField
        val VALIDITY = PaymentMapper(1, 1)

        @JvmField
        val ERROR = PaymentMapper(1, 2)

        @JvmField
        val CARD_NUMBER = PaymentMapper(1, 3)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> BankFeesState(p1 as List<Nothing>)
        1 -> if (p1 as Boolean) ExpiryStatus.VALID else ExpiryStatus.INVALID
        2 -> {
            p1 as Throwable
            ExpiryStatus.ERROR
        }
        else -> {
            // Card numbers are compared without spaces
            (p1 as String).replace(" ", "").trim()
        }
    }
}
