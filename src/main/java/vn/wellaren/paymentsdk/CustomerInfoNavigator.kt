/*
 * Opens the customer-info screen for a token payment, wrapping the args' method and response with
 * a new, empty TokenWrapper.
 */
package vn.wellaren.paymentsdk

import app.handler.TokenPaymentArgs
import flow.TokenPaymentData
import vn.wellaren.paymentsdk.data.model.TokenWrapper

internal class CustomerInfoNavigator : (TokenPaymentArgs) -> Unit {
    override fun invoke(args: TokenPaymentArgs) = WellarenPaymentSDK.getInstance().navigateToCustomerInfo(TokenPaymentData(TokenWrapper(), args.method, args.response))

    companion object {

        // The class holds no state, so one shared instance serves every caller.
        val instance = CustomerInfoNavigator()
    }
}
