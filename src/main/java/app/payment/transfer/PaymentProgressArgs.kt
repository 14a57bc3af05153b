package app.payment.transfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod

/**
 * What the transfer screen is opened with ("py_progress_extra"): the pre-order to pay, its method,
 * the amounts received and due so far (null on the first transfer) and the order's original amount.
 */
@Parcelize
data class PaymentProgressArgs(
    val preOrderResponse: CreatePreOrderResponse,
    val method: PaymentMethod,
    val receivedAmount: Double?,
    val totalAmount: Double?,
    val originalAmount: Double
) : Parcelable
