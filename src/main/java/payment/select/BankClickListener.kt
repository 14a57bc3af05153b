package payment.select

import vn.wellaren.paymentsdk.data.model.Bank

/** A tap on a bank of a row: the row's method becomes the selected one and the owner hears the bank. */
internal class BankClickListener(
    private val adapter: PaymentMethodAdapter,
    private val holder: PaymentMethodViewHolder,
) : (Bank) -> Unit {
    override fun invoke(bank: Bank) {
        adapter.selectedMethod = adapter.paymentMethods[holder.adapterPosition]
        adapter.onChangeAction(holder, bank)
    }
}
