/*
 * Describes one payment enrollment request sent as JSON. The card, contact, fee and pre-order data
 * are required, while the tokenization, authentication, processing, installment, voucher,
 * recurring and extra-map parts are optional. The constructor is private, so callers get instances
 * only through create(), which passes its named arguments on to that constructor.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SerializedName values fix the JSON keys, and orderResponse goes out as "OrderInfo". Under Gson's
 * default settings, null optional fields are left out and the Int keys of requireInfos become JSON
 * strings.
 */
class EnrollPaymentRequest private constructor(
    @SerializedName("CardInfo")
    @Expose
    val cardInfo: CardInfo,
    @SerializedName("CustomerContact")
    @Expose
    val customerContact: CustomerContact,
    @SerializedName("FeeInfo")
    @Expose
    val feeInfo: FeeInfo,
    @SerializedName("OrderInfo")
    @Expose
    val orderResponse: CreatePreOrderResponse,
    @SerializedName("PaymentMethod")
    @Expose
    val paymentMethod: Int,
    @SerializedName("TransactionType")
    @Expose
    val transactionType: SDKTransactionType = SDKTransactionType.UNKNOWN,
    @SerializedName("TokenizationInfo")
    @Expose
    val tokenInfo: TokenizationInfo? = null,
    @SerializedName("AuthenticationInfo")
    @Expose
    val authentication: AuthenticationInfo? = null,
    @SerializedName("ProcessingInfo")
    @Expose
    val processingInfo: ProcessingInfo? = null,
    @SerializedName("InstallmentInfo")
    @Expose
    val installmentInfo: InstallmentInfo? = null,
    @SerializedName("Voucher")
    @Expose
    val voucher: ReserveVoucherResponse? = null,
    @SerializedName("RecurringInfo")
    @Expose
    val recurringInfo: RecurringInfo? = null,
    @SerializedName("EnrollInfoEx")
    @Expose
    val enrollInfoEx: Map<String, String>? = null,
    @SerializedName("RequiredInfos")
    @Expose
    val requireInfos: Map<Int, String>? = null
) : BasePaymentRequest() {
    companion object {
        /**
         * Unlike the constructor, create() gives transactionType no default, so every caller must
         * pick one instead of falling back to UNKNOWN.
         */
        fun create(
            orderResponse: CreatePreOrderResponse,
            paymentMethod: Int,
            feeInfo: FeeInfo,
            cardInfo: CardInfo,
            customerContact: CustomerContact,
            tokenInfo: TokenizationInfo? = null,
            transactionType: SDKTransactionType,
            authentication: AuthenticationInfo? = null,
            processingInfo: ProcessingInfo? = null,
            installmentInfo: InstallmentInfo? = null,
            voucher: ReserveVoucherResponse? = null,
            recurringInfo: RecurringInfo? = null,
            enrollInfoEx: Map<String, String>? = null,
            requireInfos: Map<Int, String>? = null,
        ): EnrollPaymentRequest {
            // Arguments go in the constructor's positional order, not in create()'s parameter
            // order, so a new field must be added to both lists, each in its own position.
            return EnrollPaymentRequest(
                cardInfo,
                customerContact,
                feeInfo,
                orderResponse,
                paymentMethod,
                transactionType,
                tokenInfo,
                authentication,
                processingInfo,
                installmentInfo,
                voucher,
                recurringInfo,
                enrollInfoEx,
                requireInfos,
            )
        }
    }
}
