package app.payment.card

import android.graphics.Bitmap
import flow.PaymentInputInfo
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.InputCardField
import vn.wellaren.paymentsdk.data.model.InputField

/** The card kinds extend the state under this name. */
typealias CardState = CardInputState

/** An input field of the card form, as the bank's card settings give it. */
typealias Field = InputCardField

/**
 * State of the card input screen, shared by [DomesticCard] and [CreditCard]; the checks of the
 * number and the contact fields are read from the stored values.
 */
sealed class CardInputState {
    abstract val wrapper: PaymentInputInfo?
    abstract val banks: List<Bank>
    abstract val cache: HashMap<String, Any>
    abstract val selectedBank: Bank?
    abstract val cardNumber: String
    abstract val holderName: String
    abstract val expiryDate: String
    abstract val phone: String
    abstract val email: String
    abstract val inputFields: List<Field>
    abstract val lastSelectedBankLogo: Bitmap?
    abstract val isStateValid: Boolean
    abstract val enableSaveCardOption: Boolean
    abstract val enableTermAndConditionOption: Boolean
    abstract val isPaymentInternalSupported: Boolean

    abstract fun copyWith(
        wrapper: PaymentInputInfo? = null,
        banks: List<Bank>? = null,
        cache: HashMap<String, Any>? = null,
        selectedBank: (() -> Bank?)? = null,
        cardNumber: String? = null,
        holderName: String? = null,
        expiryDate: String? = null,
        phone: String? = null,
        email: String? = null,
        inputFields: List<Field>? = null,
        lastSelectedBankLogo: (() -> Bitmap?)? = null,
        isStateValid: Boolean? = null,
        enableSaveCardOption: Boolean? = null,
        enableTermAndConditionOption: Boolean? = null,
        isPaymentInternalSupported: Boolean? = null,
    ): CardState

    /** The fields the selected bank's card asks for. */
    val fields: List<Field>
        get() = inputFields

    /** The payment info the screen was opened with. */
    val paymentInfo: PaymentInputInfo?
        get() = wrapper

    val isEnableSaveCardOption: Boolean
        get() = enableSaveCardOption

    val isEnableTermAndConditionOption: Boolean
        get() = enableTermAndConditionOption

    /** The save-card block is offered once the pre-order names a token type. */
    val isSaveCardVisible: Boolean
        get() = wrapper?.preOrderResponse?.tokenType != null

    /**
     * The save-card block is offered (needsConfirmation), switched on (isConfirmationShown) and its
     * terms ticked (isConfirmed); saving a card waits for the terms.
     */
    val needsConfirmation: Boolean
        get() = isSaveCardVisible

    val isConfirmationShown: Boolean
        get() = enableSaveCardOption

    val isConfirmed: Boolean
        get() = enableTermAndConditionOption

    /** Every field the form asks for holds a valid value. */
    val isComplete: Boolean
        get() = isStateValid

    /** Null when the form does not ask for an email. */
    val emailField: InputCardField?
        get() = inputFields.firstOrNull { it.inputField == InputField.EMAIL }

    val phoneField: InputCardField?
        get() = inputFields.firstOrNull { it.inputField == InputField.PHONE_NO }

    /** The selected bank's first card setting lists the allowed lengths ("16,19"); 16 or 19 otherwise. */
    val isCardNumberValid: Boolean
        get() {
            val lengths = selectedBank?.cardSettings?.firstOrNull()?.cardNumberLength.orEmpty()
                .replace(" ", "").split(",").mapNotNull { it.toIntOrNull() }
            return if (lengths.isEmpty()) cardNumber.length == 16 || cardNumber.length == 19 else cardNumber.length in lengths
        }

    /**
     * With a bank list, choosing a bank is enough; without one, the number must start with an
     * identification number (comma-separated) of the selected bank's card settings.
     */
    val isCardNumberSupported: Boolean
        get() {
            if (banks.isNotEmpty()) return selectedBank != null
            return selectedBank?.cardSettings
                ?.any { s -> s.identificationNumber.orEmpty().split(",").any { it.isNotEmpty() && cardNumber.startsWith(it) } } == true
        }
}
