/*
 * Passes every Throwable it is invoked with to the SDK's error handler.
 */
package app.handler

import vn.wellaren.paymentsdk.WellarenPaymentSDK

class ErrorReporter(private val sdk: WellarenPaymentSDK, private val caseIndex: Int) : (Throwable) -> Unit {

    override fun invoke(error: Throwable): Unit = sdk.handleError(error)
}
