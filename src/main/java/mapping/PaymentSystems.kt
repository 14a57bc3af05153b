package mapping

import vn.wellaren.paymentsdk.data.model.PaymentSystemsInfo

/**
 * The payment system a QR payment starts with: the one marked default, else the first; null for a
 * missing or empty list.
 */
fun createCardInputRequest(paymentSystems: List<PaymentSystemsInfo>?): PaymentSystemsInfo? =
    paymentSystems?.firstOrNull { it.isDefault == true } ?: paymentSystems?.firstOrNull()
