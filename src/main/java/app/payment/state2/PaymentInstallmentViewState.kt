/*
 * Snapshot of the installment payment form that InstallmentReducer copies field by field. Besides
 * the raw inputs and a validity flag for each field, it holds the bank list, the
 * card-prefix-to-bank cache and the fee cache keyed by card number. EMPTY is a blank starting
 * value. The derived getters recompute card-number length validity and bank support from the
 * selected bank's card settings on every read instead of storing them.
 */
package app.payment.state2

import android.graphics.Bitmap
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.CardSetting
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.InputCardField
import vn.wellaren.paymentsdk.data.model.InputField
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PeriodWithFee

data class PaymentInstallmentViewState(
    val orderResponse: CreatePreOrderResponse?,
    val paymentMethod: PaymentMethod,
    val banks: List<Pair<Bank, Bitmap?>>,
    val cache: HashMap<String, List<Double>>?,
    val selectedBank: Pair<Bank, Bitmap?>?,
    val inputFields: List<InputCardField>,

    val cachePeriodsFee: HashMap<String, Pair<Int, CardSetting>>,
    val cardNumber: String,
    val holderName: String,
    val isHolderNameValid: Boolean,
    val issueDate: String,
    val isIssueDateValid: Boolean,
    val expiryDate: String,
    val isExpiryDateValid: Boolean,
    val cvv: String,
    val isCvvValid: Boolean,

    val periodWithFee: PeriodWithFee?,
    val periods: List<PeriodWithFee>?,

    val phone: String?,
    val isPhoneValid: Boolean,
    val email: String?,
    val isEmailValid: Boolean,

    val isPaymentInternalSupported: Boolean
) {
    companion object {
        /**
         * All validity flags and isPaymentInternalSupported start false, so nothing counts as
         * valid until a result sets it.
         */
        val EMPTY = PaymentInstallmentViewState(
            orderResponse = null,
            paymentMethod = PaymentMethod.Unknown(),
            banks = emptyList(),

            cache = HashMap(),
            selectedBank = null,
            inputFields = emptyList(),
            cachePeriodsFee = HashMap(),
            cardNumber = "",
            holderName = "",
            isHolderNameValid = false,
            issueDate = "",
            isIssueDateValid = false,
            expiryDate = "",
            isExpiryDateValid = false,
            cvv = "",
            isCvvValid = false,

            periodWithFee = null,
            periods = ArrayList<PeriodWithFee>(),

            phone = "",
            isPhoneValid = false,
            email = "",
            isEmailValid = false,
            isPaymentInternalSupported = false

        )
    }

    /**
     * First EMAIL field of the form, or null when the form does not ask for one.
     */
    val emailField: InputCardField?
        get() = inputFields.firstOrNull { it.inputField == InputField.EMAIL }

    /**
     * First PHONE_NO field of the form, or null when the form does not ask for one.
     */
    val phoneField: InputCardField?
        get() = inputFields.firstOrNull { it.inputField == InputField.PHONE_NO }

    // cardNumberLength lists the allowed lengths, comma-separated; 16 or 19 otherwise
    val isCardNumberValid: Boolean
        get() {
            // Only the selected bank's first card setting decides the allowed lengths, and with no
            // selected bank the check falls back to 16 or 19.
            val card = selectedBank?.first?.cardSettings?.firstOrNull()

            val raw = card?.cardNumberLength.orEmpty().trim().replace(" ","")

            // Spaces are removed first, so "16, 19" gives [16, 19]; a non-numeric entry becomes 0,
            // which only an empty card number matches.
            val list = if (raw.isEmpty()) emptyList() else raw.split(",").map { it.toIntOrNull() ?: 0 }

            // Three or more lengths also fall back to 16 or 19, so "15,16,19" rejects a 15-digit
            // number.
            return when(list.size) {
                1 -> cardNumber.length == list.first()
                2 -> cardNumber.length == list[0] || cardNumber.length == list[1]
                else -> cardNumber.length == 16 || cardNumber.length == 19
            }
        }

    // without a bank list, the card's first 8 digits must match a card setting of the selected bank
    val isBankSupported: Boolean
        get() {
            // Once a bank list is loaded, support only means that some bank has been picked.
            if (banks.isNotEmpty()) {
                return selectedBank != null
            } else {
                val prefix = cardNumber
                    .let {
                        if (it.isNotEmpty()) {
                            // The prefix is the first 8 digits, or the whole number when shorter;
                            // an empty number gives an empty prefix, which matches any non-null
                            // identificationNumber.
                            it.takeIf { it.length >= 8 }?.substring(0, 8) ?: it
                        } else ""
                    }
                val listCard = selectedBank?.first?.cardSettings
                // A setting matches when its identificationNumber begins with the prefix, so
                // 12345678 matches 1234567890; with no selected bank the result is false.
                val card = listCard?.firstOrNull{ it.identificationNumber?.startsWith(prefix) == true }
                return card != null
            }
        }

}
