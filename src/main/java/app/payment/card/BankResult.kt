package app.payment.card

/**
 * An outcome of loading the banks of the card form: their fees, logos, a selection or an error.
 */
abstract class BankResult
