/*
 * Folds each ExpiryResult into a new PaymentInstallmentViewState by copying the current state with
 * only the fields that result changes, so the previous state object is left as it was. Loading
 * results fill the bank list, the prefix cache, the fee cache and the payment method. Form edits
 * store their text and validity, and ExpiryStatus outcomes flip the expiry or issue-date validity
 * flags. All remaining results return the state unchanged. The when has no else branch, so every
 * new ExpiryResult subtype needs a branch here.
 */
package app.payment.state2

import mvi.Reducer
import vn.wellaren.paymentsdk.data.model.InputCardField
import vn.wellaren.paymentsdk.data.model.InputField
import vn.wellaren.paymentsdk.data.model.PeriodWithFee

class InstallmentReducer :
    Reducer<ExpiryResult, PaymentInstallmentViewState> {
    override fun reduce( action: ExpiryResult,
         currentState: PaymentInstallmentViewState
    ): PaymentInstallmentViewState {

        // Field kinds the current form asks for; the branches below treat any kind missing from
        // this list as not required.
        val fields: List<InputField?> =
            currentState.inputFields.map { it.inputField }

        return when (action) {
            is BanksLoaded -> currentState.copy(
                banks = action.banks,
                cachePeriodsFee = action.cache
            )

            is PeriodsFeeCached -> {
                // The map is copied before writing so the previous state's map stays untouched,
                // and a null cache starts from empty.
                val newCache = HashMap(currentState.cache.orEmpty())
                // The key is the full current card number, with one fee per period in the action's
                // order, and any earlier entry for that number is replaced.
                newCache.put(currentState.cardNumber, action.periods.map { it.fee })

                currentState.copy(
                    cache = newCache
                )
            }

            is PaymentSelectionState -> {
                // input fields are only known up front when there is a single bank with a single card setting
                val bank = action.paymentMethod.banks.singleOrNull()
                // No bank, several banks or several card settings all give null here, which leaves
                // the field list empty until a bank is chosen.
                val card = bank?.cardSettings?.singleOrNull()
                val inputCardFieldList: List<InputCardField> =
                    card?.let {
                        InputCardField.get(
                            it.bankSettings,
                            it.requiredBankSettings
                        )
                    } ?: listOf<InputCardField>()

                currentState.copy(
                    orderResponse = action.orderResponse,
                    paymentMethod = action.paymentMethod,
                    inputFields = inputCardFieldList
                )
            }


            is BankSelected -> {
                // A null period clears periodWithFee instead of keeping the old one.
                val fee = action.period?.let { PeriodWithFee(it) }
                // A null isValid keeps the current support flag, while true or false overrides it.
                val isValid = action.isValid ?: currentState.isPaymentInternalSupported
                currentState.copy(
                    selectedBank = action.bank,
                    inputFields = action.inputFields,
                    periodWithFee = fee,
                    isPaymentInternalSupported = isValid
                )
            }

            is PeriodsLoaded -> currentState.copy(
                periods = action.periods
            )

            is PeriodSelected -> currentState.copy(
                periodWithFee = action.periodWithFee
            )

            is CardNumberChanged -> currentState.copy(
                cardNumber = action.cardNumber,
                periodWithFee = null
            )

            is HolderNameChanged -> currentState.copy(
                holderName = action.name,
                isHolderNameValid = action.isHolderNameValid
            )

            // fields the form does not ask for count as valid
            is IssueDateChanged -> currentState.copy(
                issueDate = action.issueDate,
                isExpiryDateValid = !fields.contains(InputField.CARD_EXPIRATION_DATE) || currentState.isExpiryDateValid,
                isCvvValid = !fields.contains(InputField.CARD_CVV) || currentState.isCvvValid
            )

            is ExpiryDateChanged -> currentState.copy(
                expiryDate = action.expiryDate,
                isIssueDateValid = !fields.contains(InputField.CARD_ISSUANCE_DATE) || currentState.isIssueDateValid
            )

            is CvvChanged -> currentState.copy(
                cvv = action.cvv,
                isCvvValid = action.isCvvValid
            )

            is MinMonthsError,
            ExpiryStatus.Pending, ExpiryStatus.Expired, ExpiryStatus.Invalid,
            ExpiryStatus.Unsupported -> currentState.copy(isExpiryDateValid = false)

            // Only this status sets expiry validity to true, while MinMonthsError, Pending,
            // Expired, Invalid and Unsupported all set it to false.
            ExpiryStatus.ExpiryValid -> currentState.copy(isExpiryDateValid = true)

            // Issue-date statuses change only isIssueDateValid and never the expiry flag.
            ExpiryStatus.IssueDateMissing,
            ExpiryStatus.IssueDateInvalid -> currentState.copy(isIssueDateValid = false)

            ExpiryStatus.IssueDateValid -> currentState.copy(isIssueDateValid = true)

            is PhoneChanged -> currentState.copy(
                phone = action.phone,
                isPhoneValid = action.isPhoneValid
            )

            is EmailChanged -> currentState.copy(
                email = action.email,
                isEmailValid = action.isEmailValid
            )

            is PaymentSupportReset -> currentState.copy(
                isPaymentInternalSupported = false
            )

            is BankFeesState,
            is ErrorState,
            is Loading,
            is Submitting,
            is Verifying,
            is Completed,
            is CardHolderInput,
            ExpiryStatus.Cleared,
            ExpiryStatus.Submitted,
            ExpiryStatus.Cancelled,
            ExpiryStatus.Retried,
            ExpiryStatus.Selected,
            is AboveMaxAmount, is AbovePeriodMaxAmount, is BelowMinAmount, is BelowPeriodMinAmount, is PaymentState,
            is BankSelectionState -> currentState
        }
    }
}
