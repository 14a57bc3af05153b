/*
 * Carries a PaymentInputInfo value as one kind of result.
 */
package app.payment.card

import flow.PaymentInputInfo

class WrapperResult(val tempWrapper: PaymentInputInfo) : BankResult()
