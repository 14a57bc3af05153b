package payment.select

import vn.wellaren.paymentsdk.data.model.PaymentToken

/** A tap on a saved token of a row: the row's method becomes the selected one and the owner hears the token. */
internal class TokenClickListener(
    private val adapter: PaymentMethodAdapter,
    private val holder: PaymentMethodViewHolder,
) : (PaymentToken) -> Unit {
    override fun invoke(token: PaymentToken) {
        adapter.selectedMethod = adapter.paymentMethods[holder.adapterPosition]
        adapter.onChangeAction(holder, token)
    }
}
