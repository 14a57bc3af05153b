/*
 * Builds a request body holding an auth token, a user ID and a single number that stands for the
 * chosen payment methods that support tokens; the fields are private, so only serialization reads
 * them.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentTokenRequest(
    @Expose
    @SerializedName("AuthToken")
    private val authToken: String? = null,
    @Expose
    @SerializedName("UserID")
    private val userId: String? = null,
    @Expose
    @SerializedName("PaymentMethods")
    private val paymentMethod: Long? = null
) : BasePaymentRequest() {

    companion object {
        fun create(
            authToken: String,
            userId: String,
            paymentMethods: List<PaymentMethod>
        ): PaymentTokenRequest {
            // Adds up the value of each token-supported method. For example, supported values 1
            // and 4 plus an unsupported 2 give 5. An empty or all-unsupported list gives 0.
            var paymentMethod = 0L
            paymentMethods.forEach {
                if (it.isTokenSupported) {
                    paymentMethod += it.value
                }
            }
            return PaymentTokenRequest(authToken, userId, paymentMethod)
        }
    }
}
