/*
 * Supplies the encryption service from the SDK core component on each call, throwing
 * NullPointerException when it is null.
 */
package app.payment.mask

import kotlin.jvm.internal.Lambda
import vn.wellaren.core.service.EncryptionService
import vn.wellaren.paymentsdk.WellarenPaymentSDK

object CoreComponentLambda : Lambda<EncryptionService>(0), Function0<EncryptionService> {
    override fun invoke(): EncryptionService {
        return WellarenPaymentSDK.getCoreComponent().getEncryptionService()!!
    }
}
