/*
 * Forwards payment stream errors unchanged to the SDK's shared error handling.
 */
package vn.wellaren.paymentsdk

object SdkPaymentErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = WellarenPaymentSDK.instance.handleError(error)

}
