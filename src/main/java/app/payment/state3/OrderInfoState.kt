/*
 * Wraps a fetched order-info response as one QR screen result.
 */
package app.payment.state3

import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse

class OrderInfoState(val orderInfo: GetOrderInfoResponse) : QrScreenResult()
