/*
 * Closes the payment through the SDK when a dialog callback fires, passing the fragment's activity
 * plus the must-finish exception's group type and response object.
 */
package app.home.payment

import android.app.Dialog
import app.qr.QrCodeFragment
import mvi.ActionMarker
import app.payment.state3.PaymentMustFinishState
import vn.wellaren.paymentsdk.WellarenPaymentSDK

/** Finishes the payment from a dialog callback. */
internal class FinishPaymentAction(
    private val fragment: QrCodeFragment,
    private val result: ActionMarker,
) : Function1<Dialog, Unit> {

    override operator fun invoke(dialog: Dialog) {
        // Throws ClassCastException unless result is a PaymentMustFinishState.
        WellarenPaymentSDK.getInstance().finish(
            fragment.activity,
            (result as PaymentMustFinishState).mustFinishException.groupType,
            result.mustFinishException.responseObject
        )
    }
}
