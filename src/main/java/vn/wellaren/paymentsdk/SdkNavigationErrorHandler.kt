/*
 * Forwards navigation stream errors unchanged to the SDK's shared error handling.
 */
package vn.wellaren.paymentsdk

object SdkNavigationErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = WellarenPaymentSDK.instance.handleError(error)
}
