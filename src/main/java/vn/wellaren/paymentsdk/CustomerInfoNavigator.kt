package vn.wellaren.paymentsdk

import app.handler.TokenPaymentArgs

internal class CustomerInfoNavigator : (TokenPaymentArgs) -> Unit {
    override fun invoke(args: TokenPaymentArgs) = WellarenPaymentSDK.getInstance().navigateToCustomerInfo(args)

    companion object {

        // Holds no state, so one shared instance serves every caller.
        val instance = CustomerInfoNavigator()
    }
}
