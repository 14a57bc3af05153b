/*
 * Holds the immutable form state for credit-card payment: the bank list and selected bank, card
 * and contact inputs, the field list, the last bank logo, validity and option flags, and a CVV.
 * Changes never mutate an instance. copyWith builds a new one through the data-class copy and
 * keeps the CVV as it is, because copyWith has no CVV parameter. To change the CVV, call copy
 * directly.
 */
package app.payment.card

import android.graphics.Bitmap
import flow.PaymentInputInfo
import vn.wellaren.paymentsdk.data.model.Bank

/**
 * Payment with Credit Card
 *
 * @constructor Create Credit card
 */
data class CreditCard(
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
    val cvv: String
) : CardState() {
    /**
     * A null argument keeps the current value, so fields like banks or cardNumber can be replaced
     * here but never cleared. wrapper is nullable but has no lambda form, so it cannot be set back
     * to null through this method either. For example, copyWith(cardNumber = "4111", selectedBank
     * = { null }, all others null) returns a copy with the new number, no selected bank and every
     * other field unchanged. The copy is shallow, so the cache map is shared with the new instance
     * unless another map is passed.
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
