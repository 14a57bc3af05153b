package vn.wellaren.paymentsdk.data.model

/**
 * Only these five subtypes carry banks. Every other subtype gives an empty list.
 */
val PaymentMethod.banks: List<Bank>
    get() = if (
        this is PaymentMethod.DomesticCard
                || this is PaymentMethod.InternationalCard
                || this is PaymentMethod.Token
                || this is PaymentMethod.Recurring
                || this is PaymentMethod.Installment
    ) {
        this.banks
    } else emptyList()

// Returns the given drawable as is; the second argument is not used.
@Suppress("UNUSED_PARAMETER")
fun getDrawable(drawableRes: Int, variant: Int): Int {
    return drawableRes
}

/**
 * Returns the first match, so with duplicate types the earlier one wins. Gives null for an empty
 * list or no match.
 */
fun List<PaymentMethod>.findPaymentMethod(type: Int): PaymentMethod? {
    return firstOrNull { it.type == type }
}
