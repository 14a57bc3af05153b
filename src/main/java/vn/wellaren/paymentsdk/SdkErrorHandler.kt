/*
 * Forwards any stream error to the SDK's shared error handling.
 */
package vn.wellaren.paymentsdk

object SdkErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        WellarenPaymentSDK.instance.handleError(error)
    }
}
