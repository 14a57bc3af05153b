package app.payment.status

import payment.verify2.QrCodeState
import payment.verify2.StateChanged
import payment.verify2.VerifyState
import payment.verifymodel.OpenBankAction

/**
 * One-argument steps of the payment verification dialog that ResultMapper (kinds 26 to 29) hands
 * its items to.
 */
internal object StatusLambdas {
    /** Saving the QR code failed: the dialog shows the download failure. */
    val toCanceledStatus: (Any?) -> Any? = { QrCodeState("", false) }

    /** Nothing in the project publishes to the navigator's subject, so no step is known for it. */
    val toPendingStatus: (Any?) -> Any? = { throw IllegalStateException("no verification step for $it") }

    /** A tap on "access the app" opens the bank's app. */
    val toFailedStatus: (Any?) -> Any? = { OpenBankAction }

    /** A stage picked in the dialog (retry, stop waiting) becomes the dialog's new stage. */
    val toSuccessStatus: (Any?) -> Any? = { StateChanged(it as VerifyState) }
}
