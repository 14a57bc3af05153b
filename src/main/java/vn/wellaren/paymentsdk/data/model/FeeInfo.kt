package vn.wellaren.paymentsdk.data.model

import ef.a_2
import ef.c_2

/**
 * Every field is nullable with a null default, so FeeInfo() builds with every fee and code unset.
 */
data class FeeInfo(
    @a_2
    @c_2("DepositFee")
    private val depositFee: Double? = null,

    @a_2
    @c_2("PartnerFee")
    private val partnerFee: Double? = null,

    @a_2
    @c_2("PartnerFeeFormular")
    private val partnerFeeFormula: String? = null,

    @a_2
    @c_2("InstallmentFeeInfo")
    private val installmentFeeInfo: InstallmentFeeInfo? = null,

    @a_2
    @c_2("OnUsBankCode")
    private val onUsBankCode: String? = null,

    @a_2
    @c_2("FeeInfoEx")
    private val feeInfoEx: Map<String, String>? = null
)
