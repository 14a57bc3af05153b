package app.payment.flow3

import android.app.Dialog
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import mvi.ActionMarker
import payment.flow.PaymentProcessFragment
import app.state3.PaymentMustFinishAction

/**
 * On dismiss, ends the SDK flow with the PaymentMustFinishAction's group type and response.
 * resultHolder must be that type or the cast throws.
 */
internal class DialogDismissAction(
    private val fragment: PaymentProcessFragment,
    private val resultHolder: ActionMarker
) : (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        WellarenPaymentSDK.getInstance().finish(
            fragment.activity,
            (resultHolder as PaymentMustFinishAction).exception.groupType,
            resultHolder.exception.responseObject
        )
    }
}
