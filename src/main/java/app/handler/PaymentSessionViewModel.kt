package app.handler

import androidx.lifecycle.ViewModel
import vn.wellaren.paymentsdk.PaymentLaunchParams

/**
 * Keeps the launch of the method selection across configuration changes of the host activity,
 * until its result or cancel arrives.
 */
class PaymentSessionViewModel : ViewModel() {
    var launchParams: PaymentLaunchParams? = null
}
