/*
 * Routes a created pre-order to the next screen, to a direct completion, or to an SDK error,
 * depending on the type of the chosen payment method. Screens that need the response's app or QR
 * lists get a copy of the method holding those lists, and an absent or empty list is reported as
 * an error instead. A method type not matched by any branch falls back to an order list built from
 * the candidate methods.
 */
package app.handler

import app.payment.parcel.OrderList
import app.payment.parcel.OrderPayment
import app.payment.parcel.PaymentMethodReceipt
import app.payment.parcel.PaymentUrlResult
import app.payment.parcel.PreOrderResponse
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.exception.EmptyAppListException
import vn.wellaren.paymentsdk.data.exception.EmptyQRListException
import vn.wellaren.paymentsdk.data.exception.InternalUnsupportedException
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod

internal class PaymentMethodNavigator(
    private val method: PaymentMethod,
    private val sdk: WellarenPaymentSDK,
    private val order: Order,
    private val candidates: List<Any>
) : Function1<CreatePreOrderResponse?, Unit> {
    override operator fun invoke(response: CreatePreOrderResponse?) {
        // Every matched branch except the internal-error paths dereferences response with !!, so a
        // null response throws there; only the fallback ignores it and expects candidates to hold
        // PaymentMethod items.
        when {
            // EWallet and Click2Pay, like SamsungPay below, report InternalUnsupportedException
            // for an internal method and otherwise open a payment URL result.
            method is PaymentMethod.EWallet || method is PaymentMethod.Click2Pay -> {
                if (method.isInternal) sdk.handleError(InternalUnsupportedException.INSTANCE)
                else sdk.navigate(PaymentUrlResult(method, response!!, ""))
            }
            method is PaymentMethod.PayAtStore -> sdk.navigate(PreOrderResponse(response!!))
            // Cash on delivery finishes the flow right after the pre-order through the SDK instead
            // of opening another screen.
            method is PaymentMethod.CashOnDelivery -> sdk.completeAfterCreatePreOrder(10502, method, response!!)
            method is PaymentMethod.SamsungPay -> {
                if (method.isInternal) sdk.handleError(InternalUnsupportedException.INSTANCE)
                else sdk.navigate(PaymentUrlResult(method, response!!, ""))
            }
            // A null or empty supported-app list is an error; otherwise the method is copied with
            // the response's apps so the next screen sees them.
            method is PaymentMethod.AppToApp -> {
                if (response!!.supportedApps.isNullOrEmpty()) sdk.handleError(EmptyAppListException.INSTANCE)
                else sdk.navigate(
                    OrderPayment(
                        order,
                        method.copy(supportedApps = response.supportedApps.orEmpty()),
                        response
                    )
                )
            }
            // Transfers follow the same rule using the response's supported QR list.
            method is PaymentMethod.PayTransfer -> {
                if (response!!.supportedQRs.isNullOrEmpty()) sdk.handleError(EmptyQRListException.INSTANCE)
                else sdk.navigate(
                    PaymentMethodReceipt(
                        response,
                        method.copy(supportedQRS = response.supportedQRs.orEmpty())
                    )
                )
            }
            else -> sdk.navigate(OrderList(order, candidates as List<PaymentMethod>))
        }
    }
}
