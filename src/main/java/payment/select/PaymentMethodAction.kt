package payment.select

/**
 * What a row of the select-method sheet reports to its owner: the row's holder and, when a bank,
 * token or app inside the row was tapped, that item (null for a tap on the row itself).
 */
internal interface PaymentMethodAction {
    operator fun invoke(holder: PaymentMethodViewHolder, item: Any? = null)
}
