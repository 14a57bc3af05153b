package vn.wellaren.paymentsdk

import vn.wellaren.paymentsdk.data.model.ResponseObject

/**
 * Hears how a payment flow ended: its group type and the server's answer.
 */
fun interface OnWellarenPaymentCompleteListener {
    fun onPaymentComplete(groupType: Int, data: ResponseObject?)
}
