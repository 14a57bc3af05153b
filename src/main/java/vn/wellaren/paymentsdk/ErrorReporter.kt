/*
 * Passes any throwable to the SDK's handleError; since it is stateless, one shared instance is
 * used.
 */
package vn.wellaren.paymentsdk

internal class ErrorReporter : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = WellarenPaymentSDK.getInstance().handleError(p1)

    companion object {

        val instance = ErrorReporter()
    }
}
