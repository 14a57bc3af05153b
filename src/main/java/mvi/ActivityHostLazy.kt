/*
 * Supplies, by caseIndex, either the host fragment's PaymentBaseActivity or a new
 * PermissionRequest for the host.
 */
package mvi

import app.payment.base.PaymentBaseActivity
import app.ui.base.BaseMviFragment
import app.ui.widget.PermissionRequest

class ActivityHostLazy(
    private val host: BaseMviFragment<*>,
    private val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val activity1 = host.getActivity()
                // Any other activity type, or no activity, throws IllegalArgumentException.
                return if (activity1 is PaymentBaseActivity<*>) activity1 else null
                    ?: throw IllegalArgumentException("Required value was null.")
            }
            else -> return PermissionRequest(host)
        }
    }
}
