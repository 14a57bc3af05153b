package app.payment.state2

/**
 * The bank was found by the card number's first digits (bin) in the cache; its card settings are
 * still to be loaded.
 */
class BankSelectionState(val bankCode: String?, val bin: String) : ExpiryResult()
