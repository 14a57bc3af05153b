package app.payment.transfer

import android.os.Parcelable
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.ResponseObject

/**
 * A bank transfer's outcome that the transfer result screen shows: paid in full with extra
 * (Extra, SuccessExtra) or short (Insufficient, SuccessInsufficient).
 */
sealed class OrderStateHolder : Parcelable {
    abstract val groupType: Int
    abstract val orderInfo: GetOrderInfoResponse?
    abstract val response: ResponseObject
    abstract val originalAmount: Double
    abstract val preOrderResponse: CreatePreOrderResponse
    abstract val method: PaymentMethod
}
