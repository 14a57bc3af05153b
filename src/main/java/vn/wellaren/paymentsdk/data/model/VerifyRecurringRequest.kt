/*
 * Request body adding a card number and extra info, which Gson serializes as CardNo and InfoEx, to
 * BasePaymentRequest.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerifyRecurringRequest(
    @Expose @SerializedName("CardNo")
    private val cardNo: String? = null,
    @Expose @SerializedName("InfoEx")
    private val infoEx: PreOrderInfoEx? = null
) : BasePaymentRequest()
