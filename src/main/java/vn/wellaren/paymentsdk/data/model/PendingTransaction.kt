/*
 * Records a started payment as a parcelable object: the pre-order response, the chosen method's
 * type, value and result flag, its merchant token type, and optional app and bank codes.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class PendingTransaction(
    @Expose
    val preOrderResponse: CreatePreOrderResponse?,
    @Expose
    val paymentMethodType: Int,
    @Expose
    val paymentMethodValue: Int,
    @Expose
    val disabledPaymentResult: Boolean,
    @Expose
    val merchantTokenType: Int,
    @Expose
    val appCode: String? = null,
    @Expose
    val bankCode: String? = null
) : Parcelable {

    companion object {
        fun create(
            response: CreatePreOrderResponse,
            method: PaymentMethod,
            appCode: String? = null,
            bankCode: String? = null
        ): PendingTransaction {
            // The token type falls back to TOKEN_NOT_SUPPORT when the method has no supportMethod
            // or that has no merchantTokenType, so this Int field always gets a value.
            return PendingTransaction(
                response,
                method.type,
                method.value,
                method.disabledPaymentResult,
                method.supportMethod?.merchantTokenType?.value
                    ?: MerchantTokenType.TOKEN_NOT_SUPPORT.value,
                appCode,
                bankCode
            )
        }
    }
}
