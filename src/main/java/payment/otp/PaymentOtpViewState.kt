/*
 * View state that holds the otp code, with EMPTY as its blank starting value.
 */
package payment.otp

data class PaymentOtpViewState(
    val otpCode: String = ""
) {
    companion object {
        val EMPTY = PaymentOtpViewState("")
    }
}
