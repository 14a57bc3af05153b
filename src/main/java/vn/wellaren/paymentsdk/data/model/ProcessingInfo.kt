/*
 * Carries a list of enroll actions and an optional bank deposit code; the constructor defaults
 * these to an empty list and null.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProcessingInfo(
    @Expose
    @SerializedName("Actions")
    val actions: List<EnrollAction> = emptyList(),
    @Expose
    @SerializedName("BankDepositCode")
    val bankDepositCode: String? = null
)
