/*
 * Closed set of payment-method list entries: an empty marker, or one wrapped bank, payment token
 * or supported app.
 */
package vn.wellaren.paymentsdk.data.model

sealed class SelectPaymentMethodItem {

    object Empty : SelectPaymentMethodItem()

    class ItemBank(val bank: Bank) : SelectPaymentMethodItem()

    class ItemToken(val token: PaymentToken) : SelectPaymentMethodItem()

    class ItemApp(val app: SupportedApp) : SelectPaymentMethodItem()
}
