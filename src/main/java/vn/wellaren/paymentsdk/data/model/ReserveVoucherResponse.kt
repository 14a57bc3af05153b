package vn.wellaren.paymentsdk.data.model

import ef.a_2
import ef.c_2

/**
 * Both fields default to null, so callers must handle a missing voucher list or order info.
 */
data class ReserveVoucherResponse(
    @c_2("VouchersVerified") @a_2 val verifyVoucherInfo: List<VerifyVoucherInfo>? = null,
    @c_2("OrderInfo") @a_2 val orderInfo: CreatePreOrderResponse? = null
)
