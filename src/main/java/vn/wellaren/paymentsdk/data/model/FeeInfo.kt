/*
 * Holds the fee details of a payment as read by Gson: deposit and partner fees, the partner fee
 * formula text, installment fee data, an on-us bank code and extra string pairs.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a JSON key that is missing stays null.
 */
data class FeeInfo(
    @Expose
    @SerializedName("DepositFee")
    private val depositFee: Double? = null,

    @Expose
    @SerializedName("PartnerFee")
    private val partnerFee: Double? = null,

    @Expose
    @SerializedName("PartnerFeeFormular")
    private val partnerFeeFormula: String? = null,

    @Expose
    @SerializedName("InstallmentFeeInfo")
    private val installmentFeeInfo: InstallmentFeeInfo? = null,

    @Expose
    @SerializedName("OnUsBankCode")
    private val onUsBankCode: String? = null,

    @Expose
    @SerializedName("FeeInfoEx")
    private val feeInfoEx: Map<String, String>? = null
)
