/*
 * Payment intent that carries one submitted otp string.
 */
package payment.otp

class OtpSubmitAction(
    val otp: String
) : PaymentIntent()
