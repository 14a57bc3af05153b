/*
 * Holds the immutable form state for domestic-card payment. It has the same fields as the
 * credit-card state, but it carries an issue date instead of a CVV. An empty state comes from the
 * no-argument constructor. Each later change goes through copyWith, which builds a new instance
 * with the data-class copy and leaves issueDate untouched because it has no parameter for it.
 */
package app.payment.card

import android.graphics.Bitmap
import flow.PaymentInputInfo
import vn.wellaren.paymentsdk.data.model.Bank

/**
 * Domectic Card
 *
 * @constructor Create Domectic Card Payment Method
 */
data class DomesticCard(
    override val wrapper: PaymentInputInfo?,
    override val banks: List<Bank>,
    override val cache: HashMap<String, Any>,
    override val selectedBank: Bank?,
    override val cardNumber: String,
    override val holderName: String,
    override val expiryDate: String,
    override val phone: String,
    override val email: String,
    override val inputFields: List<Field>,
    override val lastSelectedBankLogo: Bitmap?,
    override val isStateValid: Boolean,
    override val enableSaveCardOption: Boolean,
    override val enableTermAndConditionOption: Boolean,
    override val isPaymentInternalSupported: Boolean,
    val issueDate: String
) : CardState() {
    /**
     * Starts an empty form with no wrapper, no banks, a new empty cache map, no selected bank or
     * logo, and blank text fields and issue date. The state starts invalid, the save-card option
     * on, and the terms option and internal payment support off. Each call creates its own
     * HashMap, so default states never share a cache.
     */
    constructor() : this(null, listOf(), HashMap(), null, "", "", "", "", "", listOf(), null, false, true, false, false, "")
    /**
     * A null argument keeps the current value, so wrapper, though nullable, can only be replaced
     * here and never cleared. Only selectedBank and lastSelectedBankLogo can be cleared, by
     * passing { null }. For example, copyWith(isStateValid = true, all others null) on the default
     * state returns it with only isStateValid set to true. The cache map is shared with the copy
     * unless a new one is passed.
     */
    override fun copyWith(
        wrapper: PaymentInputInfo?,
        banks: List<Bank>?,
        cache: HashMap<String, Any>?,
        selectedBank: (() -> Bank?)?,
        cardNumber: String?,
        holderName: String?,
        expiryDate: String?,
        phone: String?,
        email: String?,
        inputFields: List<Field>?,
        lastSelectedBankLogo: (() -> Bitmap?)?,
        isStateValid: Boolean?,
        enableSaveCardOption: Boolean?,
        enableTermAndConditionOption: Boolean?,
        isPaymentInternalSupported: Boolean?
    ): CardState {
        // A given lambda is always applied, so it may also reset the value to null
        return copy(
            wrapper = wrapper ?: this.wrapper,
            banks = banks ?: this.banks,
            cache = cache ?: this.cache,
            selectedBank = if (selectedBank != null) selectedBank() else this.selectedBank,
            cardNumber = cardNumber ?: this.cardNumber,
            holderName = holderName ?: this.holderName,
            expiryDate = expiryDate ?: this.expiryDate,
            phone = phone ?: this.phone,
            email = email ?: this.email,
            inputFields = inputFields ?: this.inputFields,
            lastSelectedBankLogo = if (lastSelectedBankLogo != null) lastSelectedBankLogo() else this.lastSelectedBankLogo,
            isStateValid = isStateValid ?: this.isStateValid,
            enableSaveCardOption = enableSaveCardOption ?: this.enableSaveCardOption,
            enableTermAndConditionOption = enableTermAndConditionOption ?: this.enableTermAndConditionOption,
            isPaymentInternalSupported = isPaymentInternalSupported ?: this.isPaymentInternalSupported
        )
    }
}
