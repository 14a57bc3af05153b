package app.payment.mask

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0
import vn.wellaren.paymentsdk.WellarenPaymentSDK

object CoreComponentLambda : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // Looks up the core component again on every invoke.
        return WellarenPaymentSDK.getCoreComponent().apiService.value!!
    }
}
