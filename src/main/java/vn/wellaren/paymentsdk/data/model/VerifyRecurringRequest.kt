package vn.wellaren.paymentsdk.data.model

/**
 * Both fields are private and set only through the constructor.
 */
class VerifyRecurringRequest(
    @ef.a_2 @ef.c_2("CardNo")
    private val cardNo: String? = null,
    @ef.a_2 @ef.c_2("InfoEx")
    private val infoEx: PreOrderInfoEx? = null
) : BasePaymentRequest()
