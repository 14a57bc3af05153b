/*
 * Holds the payment confirm screen's state as one immutable value and derives from it what the
 * screen shows: whether a promotion can apply, which bank fee counts, the voucher discount and the
 * total to pay. The money getters chain: totalPayable reads bankFee, which reads
 * isPromotionApplicable, so a change to the promotion rule shifts the amount to pay. Every derived
 * value is recomputed from the constructor fields on each read. Updates go through the data class
 * copy.
 */
package app.payment.state

import flow.FinishPaymentInfo
import vn.wellaren.core.ext.orZero
import vn.wellaren.paymentsdk.data.model.AuthenticationType
import vn.wellaren.paymentsdk.data.model.BankFee
import vn.wellaren.paymentsdk.data.model.InputCardField
import vn.wellaren.paymentsdk.data.model.InputField
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentResponse
import vn.wellaren.paymentsdk.data.model.PromotionSetting
import vn.wellaren.paymentsdk.data.model.ReserveVoucherResponse
import vn.wellaren.paymentsdk.data.model.TokenizationInfo
import vn.wellaren.paymentsdk.data.model.VerifyVoucherResponse

data class PaymentConfirmViewState(
    val finish: FinishPaymentInfo?,
    val promotionSetting: PromotionSetting?,
    val vouchers: List<Any>?,
    val inputVouchers: List<Any>?,
    val selectedVoucher: VerifyVoucherResponse?,
    val selectedVoucherBankFee: BankFee?,
    val reserveVoucherResponse: ReserveVoucherResponse?,
    val paymentResponse: PaymentResponse?,
    val responseCode: Int?,
    val otp: String?,
    val authType: AuthenticationType?,
    val bankResponseData: String?,
    val xmlVerifyData: String?,
    val isAgreeWithRecurringTerm: Boolean,
    val isAgreeWithBankTerm: Boolean,
    val tokenizationInfo: TokenizationInfo?,
    val inputField: List<InputCardField>?,
    val phone: String,
    val isPhoneValid: Boolean,
    val email: String,
    val isEmailValid: Boolean
) {
    init {
        deferred(PaymentConfirmViewStateInitializer(this))
    }

    /**
     * Card and token methods check the card's bank against the rules' card bank codes, and
     * installments check it against the installment codes. With no finish info the result is
     * false.
     */
    val isPromotionApplicable: Boolean
        get() {
            val finished = finish ?: return false
            when (finished.method) {
                is PaymentMethod.DomesticCard, is PaymentMethod.InternationalCard, is PaymentMethod.Token -> {
                    val applied = promotionSetting.domesticBankCodes().run {
                        if (isNotEmpty()) {
                            // Example: the rules name banks A and B and the card is from bank C,
                            // so applied is false.
                            contains(finished.cardInfo.bankCode)
                        } else true
                    }
                    // Needs the method to support promotions and a voucher list to be present; an
                    // empty but non-null list still passes.
                    return (finished.method.isSupportPromotion) && applied && (vouchers != null)
                }
                is PaymentMethod.Installment -> {
                    val applied = promotionSetting.installmentBankCodes().run {
                        if (isNotEmpty()) {
                            contains(finished.cardInfo.bankCode)
                        } else true
                    }
                    return (finished.method.isSupportPromotion) && applied && (vouchers != null)
                }
                else -> {
                    // Any other payment method never takes a promotion.
                    return false
                }
            }
        }

    /**
     * True only when the finish info has a bank fee flagged as registered; missing data reads as
     * false.
     */
    val isBankFeeRegistered: Boolean
        get() = finish?.bankFee?.isRegister == true

    /**
     * Without an applicable promotion the order's own fee is used. With one, the selected
     * voucher's fee wins, and the order fee is the fallback when no voucher fee is set.
     */
    val bankFee: BankFee?
        get() = if (!isPromotionApplicable) finish?.bankFee else selectedVoucherBankFee ?: finish?.bankFee

    /**
     * Uses only the first verified voucher entry's amount; any further entries are ignored.
     */
    val voucherAmount
        get() = selectedVoucher?.verifyVoucherInfo?.firstOrNull()?.amount.orZero()

    /**
     * The first input field marked as email, or null when the list is absent or holds no such
     * field.
     */
    val emailField: InputCardField?
        get() = inputField?.find { it.inputField == InputField.EMAIL }

    /**
     * Works as emailField does, for the phone-number field.
     */
    val phoneField: InputCardField?
        get() = inputField?.find { it.inputField == InputField.PHONE_NO }

    /**
     * True only for a non-empty bank terms link; a missing bank or link counts as empty.
     */
    val hasBankTCLink: Boolean
        get() = finish?.bank?.bankTCLink.orEmpty().isNotEmpty()

    val cashAmount
        get() = finish?.preOrderResponse?.cashAmount.orZero()

    /**
     * Fee plus cash amount minus voucher discount, for example fee 5,000 + cash 100,000 − voucher
     * 20,000 = 85,000; each missing part goes through orZero.
     */
    val totalPayable: Double
        get() = bankFee?.feeTotal.orZero() + cashAmount - voucherAmount

    /** The state under the names the confirm screen reads it by. */
    val orderInfo: FinishPaymentInfo?
        get() = finish

    val verifyResponse: VerifyVoucherResponse?
        get() = selectedVoucher

    /**
     * Reflects only the bank-terms agreement; the recurring-term flag plays no part in it.
     */
    val isAgreed: Boolean
        get() = isAgreeWithBankTerm

    val inputPhone: String
        get() = phone

    val inputEmail: String
        get() = email

    fun getSelectedBankFee(): BankFee? = bankFee

    fun getAmount(): Double = totalPayable

    companion object {
        /**
         * Starting state: every nullable field is null, both agreements are false, and phone and
         * email are empty and flagged invalid.
         */
        val EMPTY = PaymentConfirmViewState(
            null, null, null, null, null,
            null, null, null, null, null,
            null, null, null, false,
            false, null, null, "", false, "", false
        )
    }

    override fun toString(): String {
        return "PaymentConfirmViewState(" +
                "finish=$finish" +
                ", promotionSetting=$promotionSetting" +
                ", vouchers=$vouchers" +
                ", inputVouchers=$inputVouchers" +
                ", selectedVoucher=$selectedVoucher" +
                ", selectedVoucherBankFee=$selectedVoucherBankFee" +
                ", reserveVoucherResponse=null" + // reserveVoucherResponse is always written as null
                ", paymentResponse=$paymentResponse" +
                ", responseCode=$responseCode" +
                ", otp=$otp" +
                ", authType=$authType" +
                ", bankResponseData=$bankResponseData" +
                ", xmlVerifyData=$xmlVerifyData" +
                ", isAgreeWithRecurringTerm=$isAgreeWithRecurringTerm" +
                ", isAgreeWithBankTerm=$isAgreeWithBankTerm" +
                ", tokenizationInfo=$tokenizationInfo" +
                ", inputField=$inputField" +
                ", phone=$phone" +
                ", isPhoneValid=$isPhoneValid" +
                ", email=$email" +
                ", isEmailValid=$isEmailValid" +
                ")"
    }
}

/**
 * The confirm state's deferred value: whether a promotion applies to it. The state creates it and
 * drops it, so it never runs.
 */
class PaymentConfirmViewStateInitializer(private val state: PaymentConfirmViewState) : () -> Boolean {
    override fun invoke(): Boolean = state.isPromotionApplicable
}

/**
 * The card bank codes the promotion's rules name, over all its rules; empty when there is no
 * setting or no rule names any (then no bank limit applies).
 */
private fun PromotionSetting?.domesticBankCodes(): List<String> =
    this?.rulesDetail.orEmpty().flatMap { it.bankCodes.orEmpty() }

/** The installment bank codes the promotion's rules name, as [domesticBankCodes]. */
private fun PromotionSetting?.installmentBankCodes(): List<String> =
    this?.rulesDetail.orEmpty().flatMap { it.installmentBankCodes.orEmpty() }

/** A value computed on first use only; the caller may drop it. */
private fun <T> deferred(initializer: () -> T): Lazy<T> = lazy(initializer)
