package payment.select

import vn.wellaren.paymentsdk.data.model.SupportedApp

/** A tap on a payment app of a row: the row's method becomes the selected one and the owner hears the app. */
internal class AppClickListener(
    private val adapter: PaymentMethodAdapter,
    private val holder: PaymentMethodViewHolder,
) : (SupportedApp) -> Any? {
    override fun invoke(app: SupportedApp): Any? {
        adapter.selectedMethod = adapter.paymentMethods[holder.adapterPosition]
        adapter.onChangeAction(holder, app)
        return Unit
    }
}
